package com.welriza.viya.bookTable.usecase

import com.welriza.viya.bookTable.data.repository.BookTableRepo
import com.welriza.viya.core.application.koin.BaseUseCase
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils
import io.reactivex.Single

/**
 * Book Table Database Use Case
 *
 */
class BookTableDbUseCase(private val bookTable: BookTableRepo.BookTableDbData) : BaseUseCase {

    /**
     * Function - to fetch the information  of Book Table Data from the database
     * @return - observable Resource
     */
    fun queryBookTable(): Single<Resource> {
        // The key is the member's mobile number (dial code and number) in its hidden form, as
        // the profile is stored.
        return bookTable.findBookTable(AppUtils.decrypt(PreferenceStore.getSession().countryPhoneCode + PreferenceStore.getSession().userLoginId))
    }
}
