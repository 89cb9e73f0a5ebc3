// Stand-in for the shop's API server: serves the app's ApiService calls from stubs/server/shop.json and the state it keeps.
package server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class ShopServer(data: File = File("stubs/server/shop.json")) {

    class Client(val id: Int, val phone: String, val email: String?, val balance: Double) {
        var name = ""
        var dateOfBirth: String? = null
        @Transient var changed = now() + 1
        @Transient var addressesChanged = now() + 1
        @Transient val addresses = mutableListOf<JsonObject>()
        @Transient val favorites = mutableListOf<Int>()

        fun address(id: String?) = addresses.firstOrNull { "${it["id"]}" == id }
    }

    class Order(val id: String, val date: Long, val total: Double, var status: String, @Transient val clientId: Int)

    class Feedback(
        val id: Int = 0, val name: String? = null, val text: String? = null, val status: String? = null, val date: Long = 0,
        @Transient val clientId: Int = 0, @Transient val orderId: String? = null, @Transient val photo: ByteArray? = null
    )

    class Payment(val id: String, val order: Order, var paid: Boolean)

    private val gson = Gson()
    private val d = JsonParser.parseString(data.readText()).asJsonObject
    private val prices = d["catalog"]["items"].asJsonArray.associate { it["id"].asInt to it["price"].asDouble }
    private val shopIds = d["locations"].asJsonArray.flatMap { c -> c["districts"].asJsonArray.map { it["id"].asInt } + c["id"].asInt } +
        d["catalogs"].asJsonObject.keySet().map { it.toInt() }
    private lateinit var server: HttpServer
    private var started = 0L
    private var feedbackChanged = 0L
    private var lastId = 1000

    val clients = mutableListOf<Client>()
    /** Сессия -> id клиента */
    val sessions = mutableMapOf<String, Int>()
    val orders = mutableListOf<Order>()
    val payments = mutableMapOf<String, Payment>()
    val feedbacks = d["feedbacks"].asJsonArray.map { gson.fromJson(it, Feedback::class.java) }.toMutableList()
    /** X-Device-Id -> токен push */
    val pushTokens = mutableMapOf<String, String>()

    fun start(): Int {
        started = now()
        feedbackChanged = started
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { handle(it) }
        server.start()
        return server.address.port
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val q = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=', "")) }
        val raw = ex.requestBody.readBytes()
        val path = ex.requestURI.path
        if (path.trimEnd('/') == "/bank/3ds") return bank(ex, q)
        val reply = try {
            val b = if (raw.firstOrNull() == '{'.code.toByte()) JsonParser.parseString(String(raw, Charsets.UTF_8)).asJsonObject else JsonObject()
            val key = path.removePrefix(BASE).trim('/') + ":" + (q["action"] ?: b["action"]?.asString ?: "")
            if (path.startsWith(BASE)) synchronized(this) { route(key, ex, q, b, raw) } else null
        } catch (e: Exception) {
            err(e.message ?: e.toString())
        }
        send(ex, if (reply == null) 404 else 200, (reply ?: err("Неизвестный запрос")).toString(), "application/json")
    }

    private fun route(key: String, ex: HttpExchange, q: Map<String, String>, b: JsonObject, raw: ByteArray): JsonObject? {
        val ts = q["timestamp"]?.toLongOrNull() ?: 0L
        val session = ex.requestHeaders.getFirst("X-Session")
        val c = sessions[session]?.let { id -> clients.firstOrNull { it.id == id } }
        return when (key) {
            "firm/locations:" -> cached(ts, started) { ok(d["locations"]) }
            "firm/about:" -> cached(ts, started) { ok(d["about"]) }
            // каталог один на все города и районы магазина, кроме районов из catalogs
            "firm/branch:" -> if (q["district_id"]?.toIntOrNull() !in shopIds) err("Район не найден") else
                cached(ts, started) { ok(null).apply { (d["catalogs"][q["district_id"]!!] ?: d["catalog"]).asJsonObject.entrySet().forEach { (k, v) -> add(k, v) } } }
            "firm/application:about" -> ok(d["documents"])
            "firm/application:settings" -> cached(ts, started) { ok(null, "settings" to d["settings"]) }
            "firm/application:translate" -> d["translations"].asJsonObject[q["file_id"] ?: ""]
                ?.let { cached(ts, started) { ok(it) } } ?: err("Файл переводов не найден")
            "firm/application:time_synchronization" -> ok(now())
            "firm/application:version" -> ok(d["version"])
            "firm/application:registration" -> ok(true).also { pushTokens[ex.requestHeaders.getFirst("X-Device-Id") ?: ""] = q["token"] ?: "" }
            "firm/notifications:" -> cached(ts, started) { ok(page(d["notifications"].asJsonArray.toList(), q) { it["id"].asString }) }
            "firm/special_offers:get_promo_code" -> d["promoCodes"].asJsonObject[b["promo_code"]?.asString?.trim()?.uppercase() ?: ""]
                ?.let { ok(it) } ?: err("Промокод не найден")
            "firm/feedback:" -> if (q["type"] == "client") authed(c) { cl ->
                cached(ts, feedbackChanged) { ok(null, "feedBacks" to page(feedbacks.filter { it.clientId == cl.id }, q) { "${it.id}" }) }
            } else cached(ts, feedbackChanged) { ok(null, "feedBacks" to page(feedbacks, q) { "${it.id}" }) }
            "firm/feedback:new" -> authed(c) { cl ->
                val photo = photo(raw, ex.requestHeaders.getFirst("Content-Type") ?: "")
                val f = Feedback(++lastId, cl.name.ifBlank { cl.phone }, q["text"], q["status"]?.uppercase(), now(), cl.id, q["order_id"], photo)
                feedbacks.add(f)
                feedbackChanged = now() + 1
                ok(f)
            }
            "firm/feedback:orders" -> authed(c) { cl -> ok(orders.filter { o -> o.clientId == cl.id && feedbacks.none { it.orderId == o.id } }) }
            "firm/order:" -> newOrder(b, c, "Принят").let { ok(it, "message" to "Заказ № ${it.id} принят") }
            "payment:" -> pay(b, c)
            "payment:check" -> payments[b["transaction_id"]?.asString ?: ""]?.let { if (it.paid) paid(it) else err("Оплата не подтверждена") }
                ?: err("Транзакция не найдена")
            "client:" -> signIn(b)
            "client:reset_password" -> b["email"]?.asString.let { e -> if (e != null && clients.any { it.email == e || it.phone == e }) ok(true) else err("Пользователь не найден") }
            "client:info" -> authed(c) { cached(ts, it.changed) { ok(it) } }
            "client:update" -> authed(c) { cl ->
                b["name"]?.let { cl.name = it.asString }
                b["date_of_birth"]?.let { cl.dateOfBirth = it.asString }
                cl.changed = now() + 1
                ok(cl)
            }
            "client:delete" -> authed(c) { cl -> clients.remove(cl); sessions.values.removeAll { it == cl.id }; ok(true) }
            "client:sign_out" -> authed(c) { sessions.remove(session); ok(it) }
            "client/addresses:" -> authed(c) { cl ->
                val city = q["city_id"]?.toIntOrNull() ?: 0
                cached(ts, cl.addressesChanged) { ok(cl.addresses.filter { city == 0 || it["cityId"]?.asInt == city }) }
            }
            "client/address:" -> if (ex.requestMethod == "GET") authed(c) { cl ->
                cl.address(q["address_id"])?.let { ok(it) } ?: err("Адрес не найден")
            } else authed(c) { cl ->
                b.addProperty("id", ++lastId)
                cl.addresses.add(b)
                cl.addressesChanged = now() + 1
                ok(b)
            }
            "client/address:delete" -> authed(c) { cl ->
                cl.address(q["address_id"])?.let { cl.addresses.remove(it); cl.addressesChanged = now() + 1; ok(it) } ?: err("Адрес не найден")
            }
            // тело изменения избранного: {"item_id": n, "favorite": true|false}
            "client/favorite_items:" -> authed(c) { cl ->
                if (ex.requestMethod == "POST") {
                    val id = b["item_id"].asInt
                    cl.favorites.remove(id)
                    if (b["favorite"].asBoolean) cl.favorites.add(id)
                }
                ok(cl.favorites)
            }
            "client/history_orders:" -> authed(c) { cl -> ok(page(orders.filter { it.clientId == cl.id }.reversed(), q) { it.id }) }
            else -> null
        }
    }

    private fun signIn(b: JsonObject): JsonObject {
        val phone = b["phone"]?.asString?.takeIf { it.isNotBlank() }
            ?: return err("Укажите телефон").apply { add("errors", gson.toJsonTree(listOf(mapOf("name" to "phone", "error" to "Укажите телефон")))) }
        val c = clients.firstOrNull { it.phone == phone }
            ?: Client(++lastId, phone, b["email"]?.asString, d["clientDefaults"]["balance"].asDouble).also { clients.add(it) }
        val session = UUID.randomUUID().toString()
        sessions[session] = c.id
        return ok(c, "auth" to mapOf("sessionId" to session))
    }

    // сумма: позиции тела [{"id","count"}] по ценам каталога, иначе "total" тела
    private fun newOrder(b: JsonObject, c: Client?, status: String): Order {
        val total = b["items"]?.asJsonArray?.sumOf {
            (prices[it["id"].asInt] ?: throw IllegalArgumentException("Товар ${it["id"]} не найден")) * (it["count"]?.asInt ?: 1)
        } ?: b["total"]?.asDouble ?: 0.0
        return Order("${++lastId}", now(), total, status, c?.id ?: 0).also { orders.add(it) }
    }

    // 3DS: "card_3ds": true в теле или сумма больше payment.threshold3DS
    private fun pay(b: JsonObject, c: Client?): JsonObject {
        val o = newOrder(b, c, "Ожидает оплаты")
        val threeDS = b["card_3ds"]?.asBoolean == true || o.total > d["payment"]["threshold3DS"].asDouble
        val p = Payment(UUID.randomUUID().toString(), o, false)
        payments[p.id] = p
        if (!threeDS) return paid(p.apply { paid = true; order.status = "Оплачен" })
        val url = "http://127.0.0.1:${server.address.port}/bank/3ds?transaction_id=${p.id}"
        return ok(null, "transactionId" to p.id, "url3DS" to url, "isCompleted" to false)
    }

    private fun paid(p: Payment) = ok(
        null, "transactionId" to p.id, "isCompleted" to true, "messageSettings" to
            mapOf("title" to d["payment"]["title"].asString, "text" to d["payment"]["text"].asString.format(p.order.id))
    )

    // страница банка: с result=ok платёж подтверждён
    private fun bank(ex: HttpExchange, q: Map<String, String>) {
        val p = synchronized(this) {
            payments[q["transaction_id"] ?: ""]?.apply { if (q["result"] == "ok") { paid = true; order.status = "Оплачен" } }
        }
        val text = when {
            p == null -> "Платёж не найден"
            p.paid -> "Оплата прошла"
            else -> "<a href=\"/bank/3ds?transaction_id=${p.id}&result=ok\">Оплатить ${p.order.total}</a>"
        }
        send(ex, if (p == null) 404 else 200, "<html><body>$text</body></html>", "text/html")
    }

    // фото из части "photo" тела multipart
    private fun photo(raw: ByteArray, type: String): ByteArray? {
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return null
        val s = String(raw, Charsets.ISO_8859_1)
        val part = s.indexOf("name=\"photo\"").takeIf { it >= 0 } ?: return null
        val start = s.indexOf("\r\n\r\n", part) + 4
        return raw.copyOfRange(start, s.indexOf("\r\n--$boundary", start))
    }

    private fun <T> page(list: List<T>, q: Map<String, String>, id: (T) -> String): List<T> {
        val rest = list.drop(list.indexOfFirst { id(it) == q["last_receive_id"] } + 1)
        val limit = q["limit"]?.toIntOrNull() ?: 0
        return if (limit > 0) rest.take(limit) else rest
    }

    // копия приложения от времени ts не старше изменения данных: isCache
    private fun cached(ts: Long, changed: Long, reply: () -> JsonObject) =
        if (ts > 0 && ts >= changed) base(false).apply { addProperty("isCache", true) } else reply()

    private fun authed(c: Client?, reply: (Client) -> JsonObject) = if (c == null) err("Требуется авторизация") else reply(c)

    private fun ok(data: Any?, vararg fields: Pair<String, Any?>) = base(false).apply {
        if (data != null) add("data", gson.toJsonTree(data))
        fields.forEach { (k, v) -> add(k, gson.toJsonTree(v)) }
    }

    private fun err(message: String) = base(true).apply { addProperty("message", message) }

    private fun base(isError: Boolean) = JsonObject().apply { addProperty("isError", isError); addProperty("isCache", false) }

    private fun send(ex: HttpExchange, code: Int, text: String, type: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private operator fun JsonElement.get(key: String) = asJsonObject[key]

    private fun dec(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
}

private const val BASE = "/api/main/v22/"

private fun now() = System.currentTimeMillis() / 1000
