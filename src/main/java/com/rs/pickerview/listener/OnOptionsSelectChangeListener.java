/*
 * Callback taking three int option values and, unlike OnOptionsSelectListener, no View.
 */
package com.rs.pickerview.listener;

/*
*
* 选项滑动监听
*/
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
