package unnamed

import com.brilevik.hermesdroid.data.model.DiscoveredRepo
import com.brilevik.hermesdroid.data.model.ProjectFolder
import com.brilevik.hermesdroid.data.model.ProjectInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The projects screen lists only the repos on the server's disk that no project holds yet. */
@RunWith(RobolectricTestRunner::class)
class ProjectListViewModelTest {
    @Test
    fun reposHeldByAProjectFolderAreLeftOut() {
        val vm = ProjectListViewModel()
        val projects = listOf(ProjectInfo(id = "p1", folders = listOf(ProjectFolder("/a"), ProjectFolder("/b"))))
        val repos = listOf(DiscoveredRepo(root = "/a", label = "a"), DiscoveredRepo(root = "/c", label = "c"))

        ProjectListViewModel.filterUnselectedRepos(vm, projects, repos)

        val state = vm.uiStateFlow.value as ProjectListUiState
        assertEquals(projects, state.projects)
        assertEquals(listOf(DiscoveredRepo(root = "/c", label = "c")), state.repos)
        assertFalse(state.loading)
    }
}
