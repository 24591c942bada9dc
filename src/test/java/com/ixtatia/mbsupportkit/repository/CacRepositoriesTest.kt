package com.ixtatia.mbsupportkit.repository

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageAnswerType
import com.ixtatia.mbsupportkit.common.MessageQuestion
import com.ixtatia.mbsupportkit.network.implementation.RetrofitSupportService
import kitservers.SupportServerStandIn
import kitservers.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacRepositoriesTest {

    private val server = SupportServerStandIn()
    private val service = RetrofitSupportService(server.baseUrl)

    @After
    fun tearDown() = server.close()

    @Test
    fun `phone numbers come from the support api, the defaults from the assets`() {
        val repository = CacPhoneRepository(service, RuntimeEnvironment.getApplication())

        assertEquals("+44 800 000 2000", repository.fetchCacPhoneNumber("en-GB").await())
        assertEquals("+1 800 000 1000", repository.getDefaultPhoneNumbers()["en-US"])
        // An unknown app id gives an empty map of default numbers, not an error.
        assertTrue(repository.getDefaultPhoneNumbers("unknown-app").isEmpty())
    }

    @Test
    fun `bot questions, support mails and feedback are answered by their type`() {
        // The same service object serves both constructor parameters.
        val repository = CacMessageRepository(service, service)

        val botAnswer = repository.sendBotMessage("token", MessageQuestion("How do I start charging?", "en_GB")).await()
        assertEquals(MessageAnswerType.BOT_ANSWER, botAnswer.type)
        assertTrue(botAnswer.answer!!.contains("charging page"))

        assertEquals(MessageAnswerType.CAC_MAIL_SEND,
            repository.sendSupportMail("token", MessageQuestion("My car does not lock", "en_GB")).await().type)
        // Script markup in a support mail comes back as ERROR_MALWARE instead of being sent.
        assertEquals(MessageAnswerType.ERROR_MALWARE,
            repository.sendSupportMail("token", MessageQuestion("<script>run()</script>", "en_GB")).await().type)
        assertEquals(MessageAnswerType.FEEDBACK_MAIL_SEND, repository.sendFeedback("token", FeedbackDto("Nice app", "en_GB")).await().type)
        // Outbox entries are pairs whose first element names the mail kind. Only the accepted
        // support mail and the feedback appear, in that order; the bot question and the rejected
        // mail do not.
        assertEquals(listOf("support-mail", "feedback"), server.outbox.map { it.first })
    }
}
