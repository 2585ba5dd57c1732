package client

import org.apache.mina.core.service.IoHandlerAdapter

/**
 * Set as the connector's handler, so every event from the filter chain ends here.
 */
object MessageHandler : IoHandlerAdapter(){
    val TAG = javaClass.simpleName

}
