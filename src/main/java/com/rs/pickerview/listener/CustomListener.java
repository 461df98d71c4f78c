/*
 * Single-method callback interface whose one method receives a View and returns nothing.
 */
package com.rs.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
