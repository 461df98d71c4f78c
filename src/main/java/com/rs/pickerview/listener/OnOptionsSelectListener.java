/*
 * Callback passing three int option values together with a View to the implementer.
 */
package com.rs.pickerview.listener;

import android.view.View;

/*
* 选择回调
*/
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
