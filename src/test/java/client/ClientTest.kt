/*
 * Tests the client against a one-connection loopback ServerSocket, capturing System.out to see
 * what its handlers print. Address and heartbeat text are set before start; the test then expects
 * sent lines in UTF-8 and in order, writes a reply and waits for its printed trace, and finally
 * reads "ping" twice, the second time after writing "ping" back.
 */
package client

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ClientTest {
    private val printed = ByteArrayOutputStream()

    private fun awaitPrinted(line: String) {
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 50 ms for up to 5 s since the printed trace may appear later; on failure the
        // message shows all captured output.
        while (line !in printed.toString("UTF-8") && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(printed.toString("UTF-8"), line in printed.toString("UTF-8"))
    }

    @Test
    fun sendsLinesReceivesLinesAndSendsHeartbeat() {
        val stdout = System.out
        System.setOut(PrintStream(printed, true, "UTF-8"))
        try {
            ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
                server.soTimeout = 5000
                Client.remoteAddress = InetSocketAddress("127.0.0.1", server.localPort)
                HeartBeatHandler.heartBeat = "ping"
                // Sent before start, so the first line the server reads must be "hello".
                Client.sendMessage("dropped")
                Client.start()
                Client.join(10000)
                server.accept().use { socket ->
                    socket.soTimeout = 45000
                    val reader = socket.getInputStream().bufferedReader(Charsets.UTF_8)
                    Client.sendMessage("hello")
                    Client.sendMessage("wörld")
                    assertEquals("hello", reader.readLine())
                    assertEquals("wörld", reader.readLine())

                    socket.getOutputStream().write("reply\n".toByteArray(Charsets.UTF_8))
                    awaitPrinted("MessageHandler messageReceived reply")
                    awaitPrinted("ClientListener sessionCreated")

                    assertEquals("ping", reader.readLine())
                    socket.getOutputStream().write("ping\n".toByteArray(Charsets.UTF_8))
                    assertEquals("ping", reader.readLine())
                }
            }
        } finally {
            // Restores stdout even when an assertion fails.
            System.setOut(stdout)
        }
    }
}
