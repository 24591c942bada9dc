package com.ixtatia.ris.enterprise.profilemanagement.network

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.RetrofitTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * This class is used to create specific instances of Requestor as TaskObjects, Task and RetrofitTasks.
 */
internal class TaskProvider {

	/**
	 * Each call returns a new instance, so every request in RetrofitProfileManagement gets its own
	 * task.
	 */
	fun <O> provideRetrofitTask(): RetrofitTask<O> {
		return RetrofitTask()
	}

	fun provideEmptyBodyTask(): EmptyResponseRetrofitTask {
		return EmptyResponseRetrofitTask()
	}

	/**
	 * The failure type is fixed to ResponseError<RequestError>, which is the form passed to fail
	 * in every request.
	 */
	fun <O> provideTask(): TaskObject<O, ResponseError<RequestError>> {
		return TaskObject()
	}

}
