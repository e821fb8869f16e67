package unnamed

/** The checks of a messaging platform's env fields: the prefix a token must have, and the form of a Slack member id. */
object MessagingFieldRules {
    @JvmField
    val requiredPrefixes: Map<String, String> = mapOf(
        "SLACK_BOT_TOKEN" to "xoxb-",
        "SLACK_APP_TOKEN" to "xapp-",
    )

    @JvmField
    val slackMemberIdPattern = Regex("[UW][A-Z0-9]{2,}")
}
