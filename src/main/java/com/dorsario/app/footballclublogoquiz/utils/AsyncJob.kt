/*
 * Runs a task in a coroutine. onPreExecute and onPostExecute run on the scope's own dispatcher,
 * doInBackground runs on the IO dispatcher, and the Job is returned so the caller can cancel it.
 */
package com.dorsario.app.footballclublogoquiz.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: suspend () -> R,
    onPostExecute: (R) -> Unit
): Job = launch {
    onPreExecute()
    val result = withContext(Dispatchers.IO) {
        doInBackground()
    }
    onPostExecute(result)
}
