package client

import org.apache.mina.core.service.IoService
import org.apache.mina.core.service.IoServiceListener
import org.apache.mina.core.session.IdleStatus
import org.apache.mina.core.session.IoSession

/**
 * Added to the connector in Client.run, so it receives the connector's service start and stop
 * events and each session's creation, close and destruction.
 */
object ClientListener : IoServiceListener {
    val TAG = javaClass.simpleName

    override fun sessionDestroyed(session: IoSession?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun serviceActivated(service: IoService?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun serviceDeactivated(service: IoService?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun sessionClosed(session: IoSession?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun sessionCreated(session: IoSession?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun serviceIdle(service: IoService?, idleStatus: IdleStatus?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }
}
