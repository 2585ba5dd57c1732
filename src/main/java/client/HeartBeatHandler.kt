package client

import org.apache.mina.core.session.IoSession
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory

object HeartBeatHandler : KeepAliveMessageFactory{
    val TAG = javaClass.simpleName

    var heartBeat: String = ""

    /**
     * Never replies to a peer's heartbeat, and never treats an incoming message as a request; a line
     * equal to heartBeat is the reply to this side's request.
     */
    override fun getResponse(session: IoSession?, request: Any?): Void? = null
    override fun isRequest(session: IoSession?, message: Any?): Boolean = false
    override fun isResponse(session: IoSession?, message: Any?): Boolean = message == heartBeat
    /**
     * Written as one line through the codec.
     */
    override fun getRequest(session: IoSession?): Any {
        return heartBeat
    }
}
