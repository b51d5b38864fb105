/*
 * Error extends ResultData<Nothing>, so with out T it fits any ResultData<T>.
 */
package com.xy.wf.lilian.model.base

abstract class ResultData<out T> {
    class Success<out T>(val data: T) : ResultData<T>()

    class Error(val exception: Exception) : ResultData<Nothing>()
}
