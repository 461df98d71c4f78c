/*
 * Holds a tree of entries, where each Lists node nests its children in child, alongside an
 * unlock_status reused from BlockListsBean.Lists; isExpand is the only mutable field and defaults
 * to false.
 */
package com.ralrovio.data.bean.questionbank

data class DirListsBean(val lists:List<Lists>,val unlock_status :BlockListsBean.Lists){

    /**
     * Because child is a list of this same type, the tree can go as deep as the data does.
     */
    data class Lists(     val id:Int,
                          val name:String,
                          val platform_id:Int,
                          val simple_name:String,
                          val subject_id:Int,
                          val question_num:Int,
                          val answer_total_num:Int,//做过数量
                          val is_last:Int,
                          val child:List<Lists>,
                          val report_id:Int,
                          val right_num:Int,//正确数
                          val right_rate:Float,//正确率
                          var isExpand:Boolean = false//是否展开
    )
}
