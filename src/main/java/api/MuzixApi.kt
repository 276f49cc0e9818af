/*
 * Declares the HTTP calls the app makes through Retrofit. Every method is a suspend function
 * returning Response, so a non-2xx answer arrives as a Response to inspect, while a network
 * failure is thrown. A call's request shape comes only from its annotations: form fields, path
 * segments, query parameters or a whole body.
 */
package api

import com.Zenrezo.MuzixPuzix.model.ArtistContainer
import com.Zenrezo.MuzixPuzix.model.AwardAction
import com.Zenrezo.MuzixPuzix.model.AwardContainer
import com.Zenrezo.MuzixPuzix.model.CommentContainer
import com.Zenrezo.MuzixPuzix.model.CommentRequest
import com.Zenrezo.MuzixPuzix.model.DepartmentContainer
import com.Zenrezo.MuzixPuzix.model.Empty
import com.Zenrezo.MuzixPuzix.model.FollowerContainer
import com.Zenrezo.MuzixPuzix.model.Home
import com.Zenrezo.MuzixPuzix.model.InviteContainer
import com.Zenrezo.MuzixPuzix.model.Like
import com.Zenrezo.MuzixPuzix.model.PaymentContainer
import com.Zenrezo.MuzixPuzix.model.Plan
import com.Zenrezo.MuzixPuzix.model.PlaylistContainer
import com.Zenrezo.MuzixPuzix.model.PostContainer
import com.Zenrezo.MuzixPuzix.model.PostItem
import com.Zenrezo.MuzixPuzix.model.Splash
import com.Zenrezo.MuzixPuzix.model.TicketAction
import com.Zenrezo.MuzixPuzix.model.TicketContainer
import com.Zenrezo.MuzixPuzix.model.User
import com.Zenrezo.MuzixPuzix.model.UserAction
import com.Zenrezo.MuzixPuzix.model.UserContainer
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The app's REST backend, relative to the base URL that the splash answer names. */
interface MuzixApi {
    @GET("splash")
    suspend fun getSplash(): Response<Splash>

    @FormUrlEncoded
    @POST("auth/register")
    suspend fun register(@Field("mobile") mobile: String, @Field("invite_code") inviteCode: String): Response<UserContainer>

    @FormUrlEncoded
    @POST("auth/verify")
    suspend fun verifyCode(
        @Field("mobile") mobile: String,
        @Field("code") code: String,
        @Field("invite_code") inviteCode: String
    ): Response<UserAction>

    /**
     * A plain GET of the user path, parsed as UserAction.
     */
    @GET("user")
    suspend fun loadFavorites(): Response<UserAction>

    /**
     * The whole User becomes the request body, serialized by the converter the Retrofit instance
     * was built with.
     */
    @POST("user")
    suspend fun updateUser(@Body user: User): Response<UserContainer>

    @GET("tickets")
    suspend fun refreshSession(): Response<TicketContainer>

    /**
     * Answers with Empty, so the caller learns only from the status and headers.
     */
    @GET("tickets/unread")
    suspend fun fetchCategories(): Response<Empty>

    @GET("tickets/departments")
    suspend fun loadSettings(): Response<DepartmentContainer>

    /**
     * The id fills the path, so 7 requests tickets/7.
     */
    @GET("tickets/{id}")
    suspend fun fetchUser(@Path("id") id: Long): Response<TicketAction>

    /**
     * Each attach element becomes its own attach[] field: elements a and b send
     * attach[]=a&attach[]=b, and an empty array sends none.
     */
    @FormUrlEncoded
    @POST("tickets")
    suspend fun createPost(
        @Field("department") type: Int,
        @Field("title") title: String,
        @Field("content") content: String,
        @Field("attach[]") attach: Array<String>
    ): Response<Empty>

    /**
     * Same form shape as creating a ticket, but the ticket id goes into the path instead of a
     * department field.
     */
    @FormUrlEncoded
    @POST("tickets/{id}/replies")
    suspend fun replyComment(
        @Path("id") id: Long,
        @Field("content") content: String,
        @Field("attach[]") attach: Array<String>
    ): Response<Empty>

    /**
     * The multipart body carries its own content type and boundary, so no form annotation is used.
     */
    @POST("uploads")
    suspend fun uploadImage(@Body image: MultipartBody): Response<Empty>

    @GET("orders")
    suspend fun fetchBanners(): Response<PaymentContainer>

    /**
     * Only null is skipped by Retrofit, so an empty coupon string is still sent as coupon with no
     * value.
     */
    @FormUrlEncoded
    @POST("orders")
    suspend fun createOrder(@Field("plan_id") id: Int, @Field("coupon") couponCode: String): Response<Empty>

    @GET("plans")
    suspend fun fetchPlans(): Response<List<Plan>>

    @GET("coupons")
    suspend fun loadHome(): Response<AwardContainer>

    /**
     * The code is percent-encoded into the path, so a space becomes %20.
     */
    @GET("coupons/{code}")
    suspend fun fetchCoupon(@Path("code") code: String): Response<AwardAction>

    @GET("invites")
    suspend fun loadNotifications(): Response<InviteContainer>

    @GET("follows")
    suspend fun deletePost(@Query("page") page: Int): Response<FollowerContainer>

    /**
     * This POST and the DELETE below target the same follows/{taxonomy}/{id} path; only the HTTP
     * method differs.
     */
    @POST("follows/{taxonomy}/{id}")
    suspend fun fetchTaxonomy(@Path("taxonomy") taxonomy: String, @Path("id") id: Int): Response<Empty>

    @DELETE("follows/{taxonomy}/{id}")
    suspend fun fetchTags(@Path("taxonomy") taxonomy: String, @Path("id") id: Int): Response<Empty>

    @GET("home")
    suspend fun fetchHome(): Response<List<Home>>

    /**
     * append is sent as the text true or false, and page as a decimal number.
     */
    @GET("artists")
    suspend fun fetchArtists(
        @Query("type") key: String,
        @Query("search") query: String,
        @Query("append") flag: Boolean,
        @Query("page") page: Int
    ): Response<ArtistContainer>

    @POST("artists/{id}/views")
    suspend fun countArtistView(@Path("id") id: Int): Response<Empty>

    /**
     * Both posts searches hit the same path: this one sends a string key, the next one an integer
     * term_id.
     */
    @GET("posts")
    suspend fun fetchSearch(
        @Query("type") type: String,
        @Query("key") key: String,
        @Query("search") query: String,
        @Query("page") page: Int
    ): Response<PostContainer>

    @GET("posts")
    suspend fun fetchTypedSearch(
        @Query("type") type: String,
        @Query("term_id") key: Int,
        @Query("search") query: String,
        @Query("page") page: Int
    ): Response<PostContainer>

    @GET("posts/top")
    suspend fun fetchTopSearch(@Query("search") query: String, @Query("page") page: Int): Response<PostContainer>

    @GET("search")
    suspend fun searchPaged(@Query("search") query: String, @Query("page") page: Int): Response<PostContainer>

    @GET("posts/{id}")
    suspend fun fetchPost(@Path("id") id: Long): Response<PostItem>

    @POST("posts/{id}/downloads")
    suspend fun countDownload(@Path("id") id: Long): Response<Empty>

    @FormUrlEncoded
    @POST("posts/{id}/texts")
    suspend fun sendText(@Path("id") id: Long, @Field("content") content: String): Response<Empty>

    /**
     * POST and GET on the same like path both answer with Like.
     */
    @POST("posts/{id}/like")
    suspend fun likePost(@Path("id") id: Long): Response<Like>

    @GET("posts/{id}/like")
    suspend fun fetchLike(@Path("id") id: Long): Response<Like>

    @GET("posts/{id}/comments")
    suspend fun fetchComments(@Path("id") id: Long, @Query("page") page: Int): Response<CommentContainer>

    @POST("comments")
    suspend fun postComment(@Body comment: CommentRequest): Response<Empty>

    @GET("favorites")
    suspend fun fetchFavorites(@Query("page") page: Int): Response<PostContainer>

    @POST("favorites/{id}")
    suspend fun addFavorite(@Path("id") id: Long): Response<Empty>

    @DELETE("favorites/{id}")
    suspend fun removeFavorite(@Path("id") id: Long): Response<Empty>

    @GET("playlists/{id}")
    suspend fun fetchPlaylist(@Path("id") playlistId: String): Response<PlaylistContainer>

    @GET("playlists")
    suspend fun fetchPlaylists(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Response<PlaylistContainer>
}
