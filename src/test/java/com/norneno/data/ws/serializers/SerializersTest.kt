/*
 * Reads wire values through the Gson built by ApiClient.createGson. read() writes each value back
 * and requires the exact input text, so every type checked must survive a round trip. The test
 * also checks what the readers produce: times as minutes, dates from seconds, a bare string as an
 * image URL, and renamed JSON fields.
 */
package com.norneno.data.ws.serializers

import app.network.api.ApiClient
import com.norneno.data.dto.Image
import com.norneno.data.dto.about.AboutWorkTime
import com.norneno.data.dto.about.SocialNetwork
import com.norneno.data.dto.delivery.WorkTime
import com.norneno.data.dto.foods.DaysOfWeek
import com.norneno.data.dto.settings.FBSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class SerializersTest {

    private val gson = ApiClient.createGson()

    private fun <T> read(json: String, type: Class<T>): T = gson.fromJson(json, type).also { assertEquals(json, gson.toJson(it)) }

    @Test
    fun wireFormsAreReadAndWrittenBack() {
        val week = """[["09:00-13:00","14:00-01:00"],[],[],[],[],[],["10:00-18:00"]]"""
        val w = read(week, WorkTime::class.java)
        // Minutes from midnight: 09:00 is 540, 13:00 is 780, 14:00 is 840, and the 01:00 end past
        // midnight stays 60.
        assertEquals(listOf(540, 780, 840, 60), w.days[0].periods.flatMap { listOf(it.start, it.end) })
        // daysGlued takes the first start and the last end of a day: day 0 gives 540 to 60, an
        // empty day gives 0 to 0, and day 6 gives 600 to 1080.
        assertEquals(listOf(540 to 60, 0 to 0, 600 to 1080), w.daysGlued.slice(listOf(0, 1, 6)).map { it.start to it.end })
        assertEquals(0, read(week, AboutWorkTime::class.java).days[1].periods.size)
        // Seconds times 1000 give the milliseconds in Date.time.
        assertEquals(1717200000000L, read("1717200000", Date::class.java).time)
        assertTrue(7 in read("[6,7]", DaysOfWeek::class.java))
        assertEquals("https://x.ru/a.jpg", read("\"https://x.ru/a.jpg\"", Image::class.java).url)
        // The JSON network and link fields land in name and url, and below, app_id and app_name
        // land in id and name.
        val vk = read("""{"network":"vk","link":"https://vk.com/rose"}""", SocialNetwork::class.java)
        assertEquals("vk https://vk.com/rose", "${vk.name} ${vk.url}")
        val fb = read("""{"app_id":"12","app_name":"Rose"}""", FBSettings::class.java)
        assertEquals("12 Rose", "${fb.id} ${fb.name}")
    }
}
