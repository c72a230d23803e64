package com.ralreza.stub

import com.ralreza.prototype.AppConfig
import com.ralreza.prototype.data.proto.HongBaoProto.HongBao
import com.ralreza.prototype.data.proto.HongBaoProto.HongBaoList
import com.ralreza.prototype.data.proto.HongBaoProto.QiangHongBaoResponse
import com.ralreza.prototype.data.proto.ReadTaskProto.ReadingItem
import com.ralreza.prototype.data.proto.ResponseProto.Response
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

/**
 * Stand-in for the app's remote API (AppConfig.apiBaseUrl), which can't be had here: serves its
 * path on 127.0.0.1 with the JDK's HTTP server, answers in the Response envelope, and keeps the
 * reading items and red packets of a data file in memory. Not part of the app.
 */
class StubApiServer(dataFile: File) {

    private val path = URI(AppConfig.apiBaseUrl).path
    private val items = ReadingItem.ReadingItemList.newBuilder()
    private val packets = mutableListOf<HongBao>()

    /**
     * What is left of each packet, by id: the amount in cents and the shares.
     */
    private val left = mutableMapOf<Int, IntArray>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /**
     * The base URL to point AppSettings at.
     */
    val url = "http://127.0.0.1:${server.address.port}$path"

    init {
        // One record a line, fields separated by |: item|id|title or
        // hongbao|id|groupId|sender|amount in cents|shares
        for (line in dataFile.readLines().filter { it.isNotBlank() && !it.startsWith("#") }) {
            val f = line.split("|")
            when (f[0]) {
                "item" -> items.addItems(ReadingItem.newBuilder().setId(f[1].toInt()).setTitle(f[2]))
                "hongbao" -> add(f[1].toInt(), f[2].toInt(), f[3], f[4].toInt(), f[5].toInt())
            }
        }
        server.createContext("$path/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    /**
     * Puts a new packet into a group, as another member of the group would.
     */
    @Synchronized
    fun send(groupId: Int, sender: String, amount: Int, count: Int): HongBao =
        add(packets.maxOf { it.id } + 1, groupId, sender, amount, count)

    fun stop() = server.stop(0)

    private fun add(id: Int, groupId: Int, sender: String, amount: Int, count: Int): HongBao {
        val packet = HongBao.newBuilder().setId(id).setGroupId(groupId).setSender(sender).setAmount(amount).setCount(count).build()
        packets += packet
        left[id] = intArrayOf(amount, count)
        return packet
    }

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val params = String(exchange.requestBody.readBytes()).split("&").filter { it.isNotEmpty() }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val newestFirst = packets.filter { it.groupId.toString() == params["groupId"] }.sortedByDescending { it.id }
        val response = Response.newBuilder().setCode(1)
        when (val api = exchange.requestURI.path.removePrefix("$path/")) {
            "reading/getItems" -> response.data = items.build().toByteString()
            "hongbao/getList" -> {
                val page = params.getValue("page").toInt()
                response.data = list(newestFirst.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE))
            }
            "hongbao/getLatest" -> response.data = list(newestFirst.filter { it.id > params.getValue("latestId").toInt() }.take(1))
            "hongbao/qiang" -> {
                val rest = left[params["hongbaoId"]?.toIntOrNull()]
                when {
                    rest == null -> response.setCode(2).setMsg("No such red packet")
                    rest[1] == 0 -> response.setCode(3).setMsg("This red packet is empty")
                    else -> {
                        // The last share takes the rest.
                        val amount = if (rest[1] == 1) rest[0] else rest[0] / rest[1]
                        rest[0] -= amount
                        rest[1]--
                        response.data = QiangHongBaoResponse.newBuilder().setAmount(amount).build().toByteString()
                    }
                }
            }
            else -> response.setCode(0).setMsg("Unknown api: $api")
        }
        val body = response.build().toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun list(packets: List<HongBao>) = HongBaoList.newBuilder().addAllItems(packets).build().toByteString()

    companion object {
        private const val PAGE_SIZE = 2
    }
}
