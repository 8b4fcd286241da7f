/*
 * Base for use cases: subclasses implement run, which invoke executes on the IO dispatcher in the
 * caller's scope.
 */
package es.melrevex.group.domainlayer.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class UseCase<out Type, in Params> {

    abstract suspend fun run(params: Params): Either<FailureBo, Type>

    operator fun invoke(scope: CoroutineScope, params: Params, onResult: (Either<FailureBo, Type>) -> Unit) {
        val async = scope.async(Dispatchers.IO) { run(params) }
        // The result is delivered to onResult on the Main dispatcher; if the scope is cancelled
        // first, onResult is not called.
        scope.launch(Dispatchers.Main) { onResult(async.await()) }
    }

    object None
}
