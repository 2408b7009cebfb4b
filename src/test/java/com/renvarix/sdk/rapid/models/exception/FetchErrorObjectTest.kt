/*
 * Checks that every error-reading function in the exception package behaves the same way against a
 * mock server. Each function gets four canned responses. A valid JSON Error body must decode to
 * the expected Error. An HTML body, an empty JSON body and a JSON object of another shape must
 * each raise RenvaRixServiceDefaultErrorException with the response status, the raw body as
 * message and the transaction-id sent with the request.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.jackson.jackson
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

/**
 * The functions differ in call shape: top-level calls, extension calls, class instances invoked
 * with (), and results unwrapped with getOrThrow. Wrapping each in a suspend lambda of one type
 * lets a single loop test them all. A function is covered only once it is added to fetchFunctions.
 */
class FetchErrorObjectTest {
    /** Every function that this module can call, each reading an error response. */
    private val fetchFunctions = listOf<suspend (HttpResponse) -> Error>(
        { fetchErrorObject2(it) },
        { fetchErrorObject4(it) },
        { fetchErrorObject5(it) },
        { fetchErrorObject6(it) },
        { it.fetchErrorObject8() },
        { it.fetchErrorObject9() },
        { it.fetchErrorObject13() },
        { it.fetchErrorObject14() },
        { fetchErrorObject15(it) },
        { fetchErrorObject16(it) },
        { fetchErrorObject17(it) },
        { fetchErrorObject18(it) },
        { fetchErrorObject19(it) },
        { fetchErrorObject20(it) },
        { fetchErrorObject21(it) },
        { fetchErrorObject22(it) },
        { fetchErrorObject23(it) },
        { fetchErrorObject24(it) },
        { fetchErrorObject25(it) },
        { fetchErrorObject26(it) },
        { fetchErrorObject27(it) },
        { fetchErrorObject28(it) },
        { fetchErrorObject32(it) },
        { fetchErrorObject33(it) },
        { fetchErrorObject34(it) },
        { fetchErrorObject35(it) },
        { it.fetchErrorObject36() },
        { it.fetchErrorObject37() },
        { it.fetchErrorObject38() },
        { it.fetchErrorObject39() },
        { fetchErrorObject40(it) },
        { fetchErrorObject41(it) },
        { fetchErrorObject42(it) },
        { fetchErrorObject43(it) },
        { fetchErrorObject44(it) },
        { fetchErrorObject45(it) },
        { fetchErrorObject46(it) },
        { fetchErrorObject47(it) },
        { fetchErrorObject48(it) },
        { fetchErrorObject49(it) },
        { fetchErrorObject54(it) },
        { fetchErrorObject55(it) },
        { fetchErrorObject56(it) },
        { fetchErrorObject57(it) },
        { fetchErrorObject58(it) },
        { fetchErrorObject59(it) },
        { fetchErrorObject60(it) },
        { fetchErrorObject61(it) },
        { fetchErrorObject62(it) },
        { fetchErrorObject63(it) },
        { fetchErrorObject64(it) },
        { ErrorObjectMapperLambda65FetchErrorObject(it) },
        { ErrorObjectMapperLambda66FetchErrorObject(it) },
        { ErrorObjectMapperLambda67FetchErrorObject(it) },
        { ErrorObjectMapperLambda68FetchErrorObject(it) },
        { fetchErrorObject72(it) },
        { fetchErrorObject73(it) },
        { fetchErrorObject74(it) },
        { fetchErrorObject75(it) },
        { it.fetchErrorObject80() },
        { it.fetchErrorObject81() },
        { it.fetchErrorObject82() },
        { ErrorObjectMapperHttpStatusCodeRange83FetchErrorObject(it)() },
        { ErrorObjectMapperHttpStatusCodeRange84FetchErrorObject(it)() },
        { ErrorObjectMapperHttpStatusCodeRange85FetchErrorObject(it)() },
        { ErrorObjectMapperHttpStatusCodeRange86FetchErrorObject(it)() },
        { it.fetchErrorObject87() },
        { it.fetchErrorObject88() },
        { it.fetchErrorObject89() },
        { it.fetchErrorObject92() },
        { it.fetchErrorObject93() },
        { fetchErrorObject94(it) },
        { fetchErrorObject95(it) },
        { fetchErrorObject96(it) },
        { fetchErrorObject97(it) },
        { it.fetchErrorObject100() },
        { it.fetchErrorObject101() },
        { it.fetchErrorObject102() },
        { it.fetchErrorObject103() },
        { fetchErrorObject104(it) },
        { fetchErrorObject105(it) },
        { fetchErrorObject106(it) },
        { fetchErrorObject107(it) },
        { fetchErrorObject111(it) },
        { fetchErrorObject112(it) },
        { fetchErrorObject113(it) },
        { fetchErrorObject114(it) },
        { fetchErrorObject115(it) },
        { fetchErrorObject116(it) },
        { fetchErrorObject117(it) },
        { fetchErrorObject118(it) },
        { it.fetchError122() },
        { it.fetchError123() },
        { it.fetchError124() },
        { it.fetchError125() },
        { fetchError126(it) },
        { fetchError127(it) },
        { fetchError128(it) },
        { fetchError129(it) },
        { it.fetchErrorObject130() },
        { it.fetchErrorObject131() },
        { it.fetchErrorObject132() },
        { it.fetchErrorObject133() },
        { it.fetchErrorObject134() },
        { it.fetchErrorObject135() },
        { it.fetchErrorObject136() },
        { it.fetchErrorObject137() },
        { it.fetchErrorObject138() },
        { it.fetchErrorObject139() },
        { fetchErrorObject144(it) },
        { fetchErrorObject145(it) },
        { fetchErrorObject146(it) },
        { fetchErrorObject147(it) },
        { fetchErrorObject148(it) },
        { fetchErrorObject149(it) },
        { fetchErrorObject150(it) },
        { fetchErrorObject151(it) },
        { fetchErrorObject152(it) },
        { fetchErrorObject153(it) },
        { fetchErrorObject154(it) },
        { it.fetchErrorObject155() },
        { it.fetchErrorObject156() },
        { it.fetchErrorObject157() },
        { it.fetchErrorObject158() },
        { fetchErrorObject159(it) },
        { fetchErrorObject160(it) },
        { fetchErrorObject161(it) },
        { fetchErrorObject162(it) },
        { fetchErrorObject163(it) },
        { fetchErrorObject164(it) },
        { fetchErrorObject165(it) },
        { fetchErrorObject166(it) },
        { fetchErrorObject167(it) },
        { fetchErrorObject168(it) },
        { fetchErrorObject169(it) },
        { fetchErrorObject170(it) },
        { fetchErrorObject171(it) },
        { fetchErrorObject172(it) },
        { fetchErrorObject173(it).getOrThrow() },
        { fetchErrorObject174(it).getOrThrow() },
        { fetchErrorObject175(it).getOrThrow() },
        { fetchErrorObject176(it).getOrThrow() },
        { fetchErrorObject177(it) },
        { fetchErrorObject178(it) },
        { fetchErrorObject179(it) },
        { fetchErrorObject180(it) },
        { fetchErrorObject181(it) },
        { fetchErrorObject182(it) },
        { fetchErrorObject183(it) },
        { fetchErrorObject184(it) },
    )

    /** Path to (status, content type, body) of the answers the mock server gives. */
    private val answers = mapOf(
        "/error" to Triple(HttpStatusCode.BadRequest, ContentType.Application.Json, """{"type":"invalid_input","message":"Bad date"}"""),
        "/html" to Triple(HttpStatusCode.BadGateway, ContentType.Text.Html, "<html>Bad Gateway</html>"),
        "/empty" to Triple(HttpStatusCode.InternalServerError, ContentType.Application.Json, ""),
        "/other-shape" to Triple(HttpStatusCode.NotFound, ContentType.Application.Json, """{"errors":[1,2]}"""),
    )

    /**
     * The mock engine answers from the answers map, keyed by encoded path. getValue throws for any
     * path not listed, so a request to an unknown path fails the test instead of getting a default
     * reply.
     */
    private val client = HttpClient(MockEngine { request ->
        val (status, contentType, body) = answers.getValue(request.url.encodedPath)
        // The content type comes from the map, so the HTML case is served as text/html and the
        // other three as application/json.
        respond(body, status, headersOf(HttpHeaders.ContentType, contentType.toString()))
    }) { install(ContentNegotiation) { jackson() } }

    /**
     * Tags each request with transaction-id "tx" plus the path, for example "tx/html" for "/html".
     * The assertions below expect that value back on the exception.
     */
    private suspend fun get(path: String) = client.get("https://api.test$path") { header("transaction-id", "tx$path") }

    /**
     * runBlocking bridges the test method to the suspending lambdas and client calls; the first
     * failing assertion stops the whole sweep.
     */
    @Test
    fun `each function decodes Error or throws the default exception with status, body and transaction id`() = runBlocking {
        // The index names the entry in every assertion message, so a failure points at
        // fetchFunctions[i] rather than at an anonymous lambda.
        fetchFunctions.forEachIndexed { index, fetch ->
            val name = "fetchFunctions[$index]"
            // The 400 JSON body must decode field for field into Error and be returned, not
            // thrown, even though the status is an error.
            assertEquals(Error(type = "invalid_input", message = "Bad date"), fetch(get("/error")), name)
            // Each path is fetched anew through get, so every function reads a response of its
            // own.
            for (path in listOf("/html", "/empty", "/other-shape")) {
                // Expected status and body come from the same map entry the server answered with,
                // so the map is the one place to change a case.
                val (status, _, body) = answers.getValue(path)
                // Only RenvaRixServiceDefaultErrorException passes; a returned Error or any other
                // exception type fails here.
                val exception = assertFailsWith<RenvaRixServiceDefaultErrorException>(name) { fetch(get(path)) }
                // For example, /html must report 502 and /other-shape must report 404.
                assertEquals(status.value, exception.statusCode, "$name $path")
                // The message must be the raw body text unchanged, so /html expects the full
                // markup "<html>Bad Gateway</html>".
                assertEquals(body, exception.message, "$name $path")
                // The mock response sets no transaction-id header, so only the request's value,
                // such as "tx/other-shape", can match.
                assertEquals("tx$path", exception.transactionId, "$name $path")
            }
        }
    }
}
