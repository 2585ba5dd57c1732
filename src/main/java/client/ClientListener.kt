/*
 * Logs each connector service and session lifecycle event to standard output, prefixed with TAG,
 * and Client registers it on its connector in run(). Every callback only prints and changes no
 * state, so the order in which MINA calls them has no effect here.
 */
package client

import org.apache.mina.core.service.IoService
import org.apache.mina.core.service.IoServiceListener
import org.apache.mina.core.session.IdleStatus
import org.apache.mina.core.session.IoSession

object ClientListener : IoServiceListener {
    val TAG = javaClass.simpleName

    override fun sessionDestroyed(session: IoSession?) {
        println("$TAG sessionDestroyed $session")
    }

    override fun serviceActivated(service: IoService?) {
        println("$TAG serviceActivated $service")
    }

    override fun serviceDeactivated(service: IoService?) {
        println("$TAG serviceDeactivated $service")
    }

    override fun sessionClosed(session: IoSession?) {
        println("$TAG sessionClosed $session")
    }

    override fun sessionCreated(session: IoSession?) {
        println("$TAG sessionCreated $session")
    }

    /**
     * Reports idleness of the whole service rather than of a single session.
     */
    override fun serviceIdle(service: IoService?, idleStatus: IdleStatus?) {
        println("$TAG serviceIdle $service $idleStatus")
    }
}
