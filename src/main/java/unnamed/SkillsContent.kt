package unnamed

import com.brilevik.hermesdroid.data.model.SkillHubSource
import kotlinx.coroutines.CoroutineScope

/**
 * The Skills route: the installed skills (ProfileHolder, loaded through SkillsLoadTask), each with
 * its switch and its content to open, edit and save; the skill hub (its sources through
 * ComposeLambda 19, search, preview, scan, install and uninstall).
 */
object SkillsContent {
    @JvmStatic
    fun Screen(composer: ComposeRuntime) {
        composer.startReplaceGroup(-29)
        val viewModel = AutomationScreens.viewModel(ProfileHolder::class.java, { ProfileHolder() }, composer) as ProfileHolder
        Effects.effectWithKey(object : SuspendBlock {
            override suspend fun invoke(scope: CoroutineScope) {
                viewModel.load(false)
                viewModel.loadHub()
            }
        }, composer, viewModel)
        val state = z80.w(viewModel.state, composer).value as SkillsListState
        button("Refresh", true, composer) { viewModel.load(true) }
        AutomationScreens.status(state.isLoading && state.skills.isEmpty(), state.error, composer)
        state.message?.let { text(it, composer) }
        for (skill in state.skills) {
            text(listOfNotNull(skill.name, skill.description, skill.category?.let { "($it)" }).joinToString(" "), composer)
            button("${skill.name}: ${if (skill.enabled) "On" else "Off"}", true, composer) { viewModel.toggle(skill) }
            if (state.openSkill != skill.name) button("Open ${skill.name}", true, composer) { viewModel.openContent(skill.name) }
            else {
                state.contentPath?.let { text(it, composer) }
                field("Content", state.content, composer) { viewModel.editContent(it) }
                button("Save", true, composer) { viewModel.saveContent() }
                button("Close", true, composer) { viewModel.closeContent() }
            }
        }
        text("Skill hub", composer)
        // The hub's sources (HubContentBuilder 0); a featured source's tap searches the hub for it.
        val searchSource = object : Action {
            override fun invoke(arg: Any?): Any? {
                viewModel.editQuery(arg.toString())
                viewModel.search()
                return dt6.a
            }
        }
        HubContentBuilder(HubSourcesUiState(state.hubSources), searchSource, true, "", null).invoke(LazyScope(composer as sc2))
        field("Search the hub", state.hubQuery, composer) { viewModel.editQuery(it) }
        button("Search", true, composer) { viewModel.search() }
        val installed = state.skills.map { it.name }.toSet()
        for (hubSkill in state.hubResults) {
            val name = hubSkill.name ?: hubSkill.identifier
            text(listOfNotNull(name, hubSkill.description, hubSkill.source?.let { "($it)" }).joinToString(" "), composer)
            button("Preview $name", true, composer) { viewModel.preview(hubSkill.identifier) }
            button("Scan $name", true, composer) { viewModel.scan(hubSkill.identifier) }
            if (name in installed) button("Uninstall $name", true, composer) { viewModel.install(hubSkill, true) }
            else button("Install $name", true, composer) { viewModel.install(hubSkill, false) }
        }
        state.preview?.let { text(it.content ?: it.name ?: "", composer) }
        composer.endGroup(false)
    }
}
