/*
 * Prints each decoded inbound line from Client's connector; other IoHandler events keep
 * IoHandlerAdapter's defaults.
 */
package client

import org.apache.mina.core.service.IoHandlerAdapter
import org.apache.mina.core.session.IoSession

object MessageHandler : IoHandlerAdapter(){
    val TAG = javaClass.simpleName

    override fun messageReceived(session: IoSession?, message: Any?) {
        println("$TAG messageReceived $message")
    }
}
