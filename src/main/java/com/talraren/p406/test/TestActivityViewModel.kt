/*
 * Holds the debug screen's button-enabled flag, which starts false, and returns the Room LiveData
 * of plant uids that fills the spinner.
 */
package com.talraren.p406.test

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talraren.p406.data.TalrarenRoomDatabase

class TestActivityViewModel : ViewModel() {

    public val buttonsEnabled=MutableLiveData<Boolean>(false)

    fun fetchSpinnerItems(roomDatabase: TalrarenRoomDatabase): LiveData<List<String>?> {
        return roomDatabase.plantDao().getPlantsUid()
    }

}
