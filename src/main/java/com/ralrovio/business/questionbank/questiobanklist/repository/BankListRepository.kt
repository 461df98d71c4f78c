/*
 * Exposes the question bank list endpoints of ApiManager.api as suspend functions, one per
 * endpoint. Each method passes its arguments through unchanged inside the inherited
 * requestResponse block and returns that block's result as its declared bean type. The class
 * declares no fields, so it adds no state between calls. Any order between a list call and its
 * matching clear or delete call is left to the caller.
 */
package com.ralrovio.business.questionbank.questiobanklist.repository

import com.ralrovio.data.bean.questionbank.DirListsBean
import com.ralrovio.data.bean.questionbank.DirQuestionListsBean
import com.ralrovio.data.bean.questionbank.HighErrListsBean
import com.ralrovio.data.bean.questionbank.PaperListsBean
import com.ralrovio.data.bean.questionbank.PoYearListsBean
import com.ralrovio.data.bean.questionbank.ReportListsBean
import com.ralrovio.data.network.manager.ApiManager
import com.ralrovio.data.network.repository.BaseRepository

/**
 * Extends BaseRepository to use its requestResponse wrapper and takes no constructor arguments.
 */
class BankListRepository :BaseRepository() {
    /**
     * type and type_id go to the endpoint by position in that order. Swapping them at a call site
     * still compiles but sends different values.
     */
    suspend fun dirLists(type: Int, type_id: Int): DirListsBean {
        return requestResponse {
            ApiManager.api.dirLists(type,type_id)
        }
    }

    /**
     * subject_id comes before type here, the reverse of the order in dirLists.
     */
    suspend fun paperLists(subject_id: Int, type: Int): PaperListsBean {
        return requestResponse {
            ApiManager.api.paperLists(subject_id,type)
        }
    }

    suspend fun poYearLists(subject_id: Int): PoYearListsBean {
        return requestResponse {
            ApiManager.api.poYearLists(subject_id)
        }
    }

    /**
     * The params map is forwarded as given with no key checks, so the caller must supply the names
     * the endpoint expects.
     */
    suspend fun reportLists(params: Map<String, String>): ReportListsBean {
        return requestResponse {
            ApiManager.api.reportLists(params)
        }
    }

    /**
     * Returns Any because no typed bean is read from this call. The clear and delete methods below
     * follow the same pattern.
     */
    suspend fun clearReport(params: Map<String, String>): Any {
        return requestResponse {
            ApiManager.api.clearReport(params)
        }
    }

    /**
     * highErrLists, studentErrLists, studentFavLists, studentNoteLists and studentHideLists all
     * share the HighErrListsBean shape.
     */
    suspend fun highErrLists(params: Map<String, String>): HighErrListsBean {
        return requestResponse {
            ApiManager.api.highErrLists(params)
        }
    }

    /**
     * The high-error, error, favourite, note and hidden detail calls all share
     * DirQuestionListsBean.
     */
    suspend fun highErrDetail(params: Map<String, String>): DirQuestionListsBean {
        return requestResponse {
            ApiManager.api.highErrDetail(params)
        }
    }

    suspend fun studentErrLists(params: Map<String, String>): HighErrListsBean {
        return requestResponse {
            ApiManager.api.studentErrLists(params)
        }
    }

    suspend fun studentErrDetail(params: Map<String, String>): DirQuestionListsBean {
        return requestResponse {
            ApiManager.api.studentErrDetail(params)
        }
    }

    suspend fun clearErr(params: Map<String, String>): Any {
        return requestResponse {
            ApiManager.api.clearErr(params)
        }
    }

    suspend fun studentFavLists(params: Map<String, String>): HighErrListsBean {
        return requestResponse {
            ApiManager.api.studentFavLists(params)
        }
    }

    suspend fun studentFavDetail(params: Map<String, String>): DirQuestionListsBean {
        return requestResponse {
            ApiManager.api.studentFavDetail(params)
        }
    }

    suspend fun clearFav(params: Map<String, String>): Any {
        return requestResponse {
            ApiManager.api.clearFav(params)
        }
    }

    suspend fun studentNoteLists(params: Map<String, String>): HighErrListsBean {
        return requestResponse {
            ApiManager.api.studentNoteLists(params)
        }
    }

    suspend fun studentNoteDetail(params: Map<String, String>): DirQuestionListsBean {
        return requestResponse {
            ApiManager.api.studentNoteDetail(params)
        }
    }

    suspend fun clearNote(params: Map<String, String>): Any {
        return requestResponse {
            ApiManager.api.clearNote(params)
        }
    }

    /**
     * Unlike clearNote, this targets a single question, given as a bare Int question_id rather
     * than a params map.
     */
    suspend fun noteDel(question_id : Int): Any {
        return requestResponse {
            ApiManager.api.noteDel(question_id)
        }
    }

    suspend fun studentHideLists(params: Map<String, String>): HighErrListsBean {
        return requestResponse {
            ApiManager.api.studentHideLists(params)
        }
    }

    suspend fun studentHideDetail(params: Map<String, String>): DirQuestionListsBean {
        return requestResponse {
            ApiManager.api.studentHideDetail(params)
        }
    }

    suspend fun clearHide(params: Map<String, String>): Any {
        return requestResponse {
            ApiManager.api.clearHide(params)
        }
    }

    /**
     * Unlike noteDel, hideDel identifies what to remove through a params map rather than a
     * question_id.
     */
    suspend fun hideDel(params: Map<String, String>): Any {
        return requestResponse {
            ApiManager.api.hideDel(params)
        }
    }
}
