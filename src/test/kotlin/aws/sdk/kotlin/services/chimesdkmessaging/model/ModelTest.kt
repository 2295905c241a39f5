/*
 * Checks two behaviours of the model classes. The first is toString, which must hide every
 * sensitive member while still printing the others. The second is copy with a builder block: it
 * must change only the members set in that block, so copying a changed member back gives an object
 * equal to the original, with the same hash code.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class ModelTest {
    /**
     * This is 1700000000 seconds plus half a second. The toString check further down expects the
     * half second to be printed as .500.
     */
    private val sent = Instant.fromEpochSeconds(1700000000, 500_000_000)

    private val message = ChannelMessage {
        channelArn = "arn:channel"
        content = "secret content"
        contentType = "text/x-secret"
        createdTimestamp = sent
        messageAttributes = mapOf("topic" to MessageAttributeValue { stringValues = listOf("secret attribute") })
        messageId = "message-1"
        metadata = "secret metadata"
        persistence = ChannelMessagePersistenceType.Persistent
        redacted = true
        sender { arn = "arn:user"; name = "Alice" }
        status { value = ChannelMessageStatus.Sent }
        subChannelId = "sub-1"
        target = listOf(Target { memberArn = "arn:target" })
        type = ChannelMessageType.Standard
    }

    private val summary = ChannelMessageSummary {
        content = "secret content"
        createdTimestamp = sent
        messageAttributes = mapOf("topic" to MessageAttributeValue { stringValues = listOf("secret attribute") })
        messageId = "message-2"
        metadata = "secret metadata"
        redacted = true
        sender { arn = "arn:user" }
        type = ChannelMessageType.Control
    }

    private val flow = ChannelFlow {
        channelFlowArn = "arn:flow"
        createdTimestamp = sent
        name = "secret flow"
        processors = listOf(Processor { executionOrder = 1; fallbackAction = FallbackAction.Abort })
    }

    @Test
    fun toStringMasksSensitiveMembers() {
        // Every value that contains "secret" sits in a member expected to be sensitive: content,
        // content type, attributes, metadata and the flow's name. None of them may appear in the
        // text, and the redaction marker must.
        for (text in listOf(message.toString(), summary.toString(), flow.toString())) {
            assertFalse("secret" in text, text)
            assertTrue("*** Sensitive Data Redacted ***" in text, text)
        }
        // Members that are not sensitive must still be printed in name=value form.
        assertTrue("messageId=message-1" in message.toString())
        assertTrue("createdTimestamp=2023-11-14T22:13:20.500Z" in summary.toString())
        assertTrue("channelFlowArn=arn:flow" in flow.toString())
    }

    @Test
    fun copyKeepsUntouchedMembers() {
        val edited = message.copy { content = "edited" }
        assertEquals("edited", edited.content)
        assertNotEquals(message, edited)
        // Restoring content must give back an object that is equal to the original and has the
        // same hash code. This shows copy left every other member as it was.
        assertEquals(message, edited.copy { content = message.content })
        assertEquals(message.hashCode(), edited.copy { content = message.content }.hashCode())

        // Chained copies change one member and then restore it, for the summary and the flow.
        assertEquals(summary, summary.copy { messageId = "other" }.copy { messageId = summary.messageId })
        assertEquals(flow, flow.copy { name = "other" }.copy { name = flow.name })
    }
}
