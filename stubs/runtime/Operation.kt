// Stand-in for the runtime library's operation context.
package aws.smithy.kotlin.runtime.operation

/**
 * The context of one operation call. The client makes a fresh one for every call; nothing in this
 * library stores anything in it.
 */
public class ExecutionContext
