// Stand-in for a Callable that runs a function on an executor and reports success or failure, under invented names.
package tasks

sealed class TaskOutcome

class TaskSucceeded(@JvmField val value: Any?) : TaskOutcome()

class TaskFailed(@JvmField val error: Throwable) : TaskOutcome()

class CallableTask(private val task: () -> Any?) : java.util.concurrent.Callable<TaskOutcome> {
    override fun call(): TaskOutcome = try {
        TaskSucceeded(task())
    } catch (e: Throwable) {
        TaskFailed(e)
    }
}
