/*
 * Opens one text-line TCP connection with Apache MINA on its own thread and lets other threads
 * send lines over it. run() builds an NIO connector whose chain first converts between UTF-8 text
 * and newline-ended lines, then applies a keep-alive filter built from HeartBeatHandler. Received
 * lines go to MessageHandler and service events go to ClientListener. run() waits for the connect
 * attempt, then stores the session that sendMessage uses, so sends made before that write nothing.
 */
package client

import java.net.InetSocketAddress
import org.apache.mina.core.session.IdleStatus
import org.apache.mina.core.session.IoSession
import org.apache.mina.filter.codec.ProtocolCodecFilter
import org.apache.mina.filter.codec.textline.LineDelimiter
import org.apache.mina.filter.codec.textline.TextLineCodecFactory
import org.apache.mina.filter.keepalive.KeepAliveFilter
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler
import org.apache.mina.transport.socket.nio.NioSocketConnector

object Client : Thread(){
    val SDKVersion = "1.0.0"
    val TAG = javaClass.simpleName + SDKVersion

    var connectTimeoutMillis = 101000L

    /**
     * Server that run() connects to; set it before start().
     */
    var remoteAddress = InetSocketAddress("203.0.113.10", 2001)

    /**
     * Volatile because run() writes it on this thread while sendMessage reads it from callers'
     * threads.
     */
    @Volatile
    private var session: IoSession? = null

    override fun run() {
        super.run()
        val connector = NioSocketConnector()
        connector.connectTimeoutMillis = connectTimeoutMillis
        connector.filterChain.apply {
            addLast("codec", ProtocolCodecFilter(TextLineCodecFactory(Charsets.UTF_8, LineDelimiter.UNIX.value, LineDelimiter.UNIX.value)))
            addLast("heart", initHeartBeatHandler())
        }
        connector.defaultRemoteAddress = remoteAddress
        initMessageHandler()
        connector.handler = MessageHandler
        initClientListener()
        connector.addListener(ClientListener)

        val future = connector.connect()
        future.awaitUninterruptibly()
        if (!future.isConnected) connector.dispose()
        session = future.session
    }

    fun initClientListener() {

    }

    fun initHeartBeatHandler(): KeepAliveFilter {
        // After 30 s with no reads or writes a heartbeat request is sent, and if no reply comes
        // within 60 s the CLOSE handler closes the session.
        val heartHandler = KeepAliveFilter(HeartBeatHandler, IdleStatus.BOTH_IDLE, KeepAliveRequestTimeoutHandler.CLOSE)
        heartHandler.apply {
            isForwardEvent = true
            requestInterval = 30
            requestTimeout = 60
        }
        return heartHandler
    }

    fun initMessageHandler() {

    }

    fun sendMessage(string: String){
        if (session != null){
            session!!.write(string)
        }
    }
}
