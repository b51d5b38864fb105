package com.xy.wf.lilian.viewmodel

import androidx.lifecycle.MutableLiveData
import com.xy.wf.lilian.viewmodel.base.BaseViewModel
import app.data.source.remote.repository.MainRepository

/**
 * mainRepository is a constructor parameter only; no property holds it after construction.
 */
class MainViewModel(mainRepository: MainRepository) : BaseViewModel() {

    init {
        // A live data instance is created but not kept.
        MutableLiveData<Any>()
    }
}
