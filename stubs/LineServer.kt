// Stand-in for the real server, for trying the client on this machine: it listens on the loopback
// address, port 2001 or the first argument, prints every UTF-8 line it receives and writes it back.
package stubs

import java.net.InetAddress
import java.net.InetSocketAddress
import org.apache.mina.core.service.IoHandlerAdapter
import org.apache.mina.core.session.IoSession
import org.apache.mina.filter.codec.ProtocolCodecFilter
import org.apache.mina.filter.codec.textline.LineDelimiter
import org.apache.mina.filter.codec.textline.TextLineCodecFactory
import org.apache.mina.transport.socket.nio.NioSocketAcceptor

fun main(args: Array<String>) {
    val acceptor = NioSocketAcceptor()
    acceptor.filterChain.addLast("codec", ProtocolCodecFilter(TextLineCodecFactory(Charsets.UTF_8, LineDelimiter.UNIX.value, LineDelimiter.UNIX.value)))
    acceptor.handler = object : IoHandlerAdapter() {
        override fun messageReceived(session: IoSession?, message: Any?) {
            println(message)
            session!!.write(message)
        }
    }
    acceptor.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), args.firstOrNull()?.toInt() ?: 2001))
}
