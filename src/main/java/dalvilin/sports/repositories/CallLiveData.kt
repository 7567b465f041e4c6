package dalvilin.sports.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs the call and gives its body through a new LiveData; a failed or unsuccessful call gives null.
 */
internal fun <T> Call<T>.toLiveData(): LiveData<T> {
    val data = MutableLiveData<T>()
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            data.value = if (response.isSuccessful) response.body() else null
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            data.value = null
        }
    })
    return data
}
