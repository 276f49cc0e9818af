/*
 * Checks the Gson adapter for Link: each link type becomes a Link, a JSON string or null gives no
 * Link, and an object without a type throws.
 */
package com.Zenrezo.MuzixPuzix.util

import com.Zenrezo.MuzixPuzix.model.Link
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The Gson adapter that reads the links of home sections and slides. */
class LinkTypeAdapterTest {
    private val gson = GsonBuilder().registerTypeAdapter(Link::class.java, LinkTypeAdapter()).create()

    private fun parse(json: String): Link? = gson.fromJson(json, Link::class.java)

    @Test
    fun readsEachLinkType() {
        // Fields that a type does not use come out empty or zero, and extra fields such as title
        // are ignored.
        assertEquals(Link("post", "", 12, ""), parse("""{"type":"post","id":12,"title":"ignored"}"""))
        assertEquals(Link("list", "", 3, ""), parse("""{"type":"list","id":3}"""))
        assertEquals(Link("url", "https://site.example/a", 0, ""), parse("""{"type":"url","url":"https://site.example/a"}"""))
    }

    @Test
    fun aLinkThatIsNotAnObjectIsNone() {
        assertNull(parse("\"post\""))
        assertNull(parse("null"))
    }

    @Test(expected = NullPointerException::class)
    fun aLinkWithoutTypeIsRefused() {
        parse("""{"id":3}""")
    }
}
