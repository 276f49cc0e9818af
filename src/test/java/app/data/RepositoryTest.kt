/*
 * Builds the real network stack from NetworkModule against a MockWebServer and checks what the
 * repositories send and how they wrap answers in Resource. Each test queues answers, collects the
 * first emission of a repository flow with runBlocking, then inspects the recorded request. The
 * base URL comes from the Splash's siteApi and the bearer token from the UserAction, so setUp sets
 * both.
 */
package app.data

import android.app.Application
import app.common.Preferences
import com.Zenrezo.MuzixPuzix.model.Home
import com.Zenrezo.MuzixPuzix.model.SiteData
import com.Zenrezo.MuzixPuzix.model.Splash
import com.Zenrezo.MuzixPuzix.model.Token
import com.Zenrezo.MuzixPuzix.model.UserAction
import injection.NetworkModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The repositories over the app's own Retrofit set-up (NetworkModule) against a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryTest {
    private val server = MockWebServer()
    private lateinit var userRepository: ApiRepository
    private lateinit var repository: MuzixRepository

    @Before
    fun setUp() {
        server.start()
        val module = NetworkModule()
        val user = UserAction(token = Token(token = "abc"))
        val client = module.provideOkHttpClient(user, module.provideLoggingInterceptor())
        // The base URL lies under the mock server's path, so every request path starts with
        // /wp-json/api/.
        val splash = Splash(siteData = SiteData(siteApi = server.url("/wp-json/api/").toString()))
        val api = module.provideApiService(module.provideRetrofit(client, splash))
        // Both repositories share one API and one Preferences on the Robolectric application.
        val preferences = Preferences(RuntimeEnvironment.getApplication())
        userRepository = ApiRepository(api, preferences)
        repository = MuzixRepository(api, preferences)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun serverAnswerArrivesParsedWithTheUsersHeaders() {
        server.enqueue(MockResponse().setBody(
            """[{"id":1,"type":"slider","name":"Top","link":{"type":"list","url":"","id":7,"title":"x"},
               "items":[],"data":[{"ID":5,"title":"Song","date":"2024-03-01 10:20:30"}],"categories":[]}]"""))

        val result = runBlocking { repository.fetchHome().first() }

        val home = (result as Resource.DownloadCompleted).data!!.single() as Home
        assertEquals("list", home.link!!.type)
        assertEquals(7, home.link!!.id)
        assertEquals(5L, home.data.single().id)
        // java.util.Date counts years from 1900, so this checks that the date string was parsed
        // with its year.
        assertEquals(2024 - 1900, home.data.single().date.year)
        // takeRequest returns requests in the order the server received them.
        val request = server.takeRequest()
        assertEquals("/wp-json/api/home", request.path)
        assertEquals("Bearer abc", request.getHeader("Authorization"))
        // The client adds this header as well as the bearer token.
        assertEquals("58", request.getHeader("Version-Code"))
    }

    @Test
    fun httpErrorCarriesTheServersMessage() {
        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"message":"The code is wrong"}"""))

        val result = runBlocking { userRepository.verifyCode("09123456789", "1111", "").first() }

        assertEquals("The code is wrong", (result as Resource.Error).message)
        // Form fields go in the order the call passes them, and the empty invite code is still
        // sent.
        assertEquals("mobile=09123456789&code=1111&invite_code=", server.takeRequest().body.readUtf8())
    }

    @Test
    fun httpErrorWithoutMessageNamesTheStatus() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("oops"))

        val result = runBlocking { repository.fetchPlans().first() }

        // A body that is not JSON still gives a message rather than an empty one.
        assertTrue((result as Resource.Error).message!!.isNotEmpty())
    }

    @Test
    fun unreachableServerIsAnError() {
        // Shutting the server first turns the request into a connection failure.
        server.shutdown()

        val result = runBlocking { repository.fetchPost(5L).first() }

        assertTrue(result is Resource.Error)
    }

    @Test
    fun numericKeySearchesByTermAndOtherKeysByName() {
        // One queued answer per search call. takeRequest then yields the three paths in call
        // order.
        server.enqueue(MockResponse().setBody("""{"posts":[],"pagination":{"total":0}}"""))
        server.enqueue(MockResponse().setBody("""{"posts":[],"pagination":{"total":0}}"""))
        server.enqueue(MockResponse().setBody("""{"posts":[],"pagination":{"total":0}}"""))

        runBlocking {
            repository.fetchSearchResults("cat", "12", "", 2).first()
            repository.fetchSearchResults("cat", "new", "a b", 1).first()
            repository.fetchSearchResults("degais", "tops", "", 1).first()
        }

        // A numeric key is sent as term_id.
        assertEquals("/wp-json/api/posts?type=cat&term_id=12&search=&page=2", server.takeRequest().path)
        // Other keys are sent as key, and the space in the search text is percent-encoded.
        assertEquals("/wp-json/api/posts?type=cat&key=new&search=a%20b&page=1", server.takeRequest().path)
        // This type and key use their own path, with no type or key parameter.
        assertEquals("/wp-json/api/posts/top?search=&page=1", server.takeRequest().path)
    }
}
