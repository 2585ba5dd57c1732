/*
 * Points the client at local port 2001, starts it, then sends each standard-input line until input
 * ends.
 */
package example

import client.Client
import java.net.InetSocketAddress

fun main() {
    Client.remoteAddress = InetSocketAddress("127.0.0.1", 2001)
    Client.start()
    Client.join()
    generateSequence(::readLine).forEach(Client::sendMessage)
}
