/*
 * Carries a subject id and name as one immutable data-class value whose equality covers both
 * fields.
 */
package com.ralrovio.data.event

data class QuestionSelectSubjectEvent(val subject_id:Int,val name:String) {
}
