/*
 * Carries print_lock, app_id, url, an unlock_status typed as BlockListsBean.Lists, and an
 * ArrayList of Int in lists.
 */
package com.ralrovio.data.bean.questionbank

data class  HighErrListsBean(  val print_lock:Int,
                               val app_id:String,
                               val url:String,
                               val unlock_status: BlockListsBean.Lists,
                               val lists: ArrayList<Int>)
