/*
 * Renders the project list screen and its parts: a filtered list of project cards, an editor sheet
 * for a project draft, a delete confirmation dialog, a panel for a picked project, repository rows
 * and a round icon badge. ProjectListScreen obtains a ProjectListViewModel and reads its uiState.
 * Its draft, pendingDelete, error and toast fields decide what else is shown, and user actions go
 * back to view-model methods such as save, load, confirmDelete, dismissEditor and clearToast. Most
 * functions share one shape: they fold per-parameter check results into an int bitmask, pass a
 * skip test built from that mask to composer.V, and finally store an update object holding their
 * own arguments in the d field of the scope from composer.v(). Values built in a body are kept
 * through the Q/n0 pair and rebuilt only when Q yields vz0.a or a watched argument's bits call for
 * it.
 */
package unnamed;

import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.data.model.DiscoveredRepo;
import com.brilevik.hermesdroid.data.model.ProjectFolder;
import com.brilevik.hermesdroid.data.model.ProjectInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ProjectScreensKt {
    /**
     * Holds the 12 hsl() strings filled once by the static initializer; it is a public, mutable
     * ArrayList, so any code that adds to or clears it changes it for every reader.
     */
    public static final ArrayList HUE_COLORS;

    /**
     * Shows a panel through u50.b, handing one remembered state object to both the content lambda
     * and the ProjectsStateLambda so they share it. Only callbacks adds bits to the mask; projects
     * never does. Worked example with the i = 48 passed by ProjectListScreen: if
     * composer.h(callbacks) is true, i2 = 52 and 52 & 19 = 16, so the second argument to V is
     * true; if false, i2 = 50 and 50 & 19 = 18, making it false.
     */
    public static final void ProjectsPanel(final int i, final hb2 projects, final jb2 callbacks, sc2 composer) {
        composer.f0(-1106297377);
        int i2 = (composer.h(callbacks) ? 4 : 2) | i;
        if (composer.V(i2 & 1, (i2 & 19) != 18)) {
            Object[] inputs = new Object[0];
            Object objRememberedValue = composer.Q();
            // The factory is created only when Q yields the vz0.a marker and is otherwise reused;
            // am3.O is given an empty inputs array, so it has no keys.
            if (objRememberedValue == vz0.a) {
                objRememberedValue = new InitialStateFactory(19);
                composer.n0(objRememberedValue);
            }
            final y24 mutableState = (y24) am3.O(inputs, (hb2) objRememberedValue, composer, 48);
            u50.b(projects, ub0.F(-321761241, new ProjectsPanelLambda(3, callbacks, mutableState), composer), null, ub0.F(-1028357847, new ProjectsTitleLambda(projects, 22), composer), null, ComposableDefaults.panelTitle, ub0.F(59230892, new ProjectsStateLambda(mutableState, 27), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276);
        } else {
            composer.Y();
        }
        j55 recomposeScopeEndRestartGroup = composer.v();
        if (recomposeScopeEndRestartGroup != null) {
            // The stored ProjectsPanelUpdate carries the same callbacks, projects and i as this
            // call; when v() returns null nothing is stored.
            recomposeScopeEndRestartGroup.d = new ProjectsPanelUpdate(callbacks, projects, i, 4);
        }
    }

    /**
     * Draws a round dot 10.0f in size, filled with the color parsed from str, or draws nothing
     * when parsing yields null. The mask always carries 48, so bit 16 is set whatever the caller
     * passes. (i3 & 19) != 18 is therefore false only when bit 2 is set and bit 1 is clear. Bit 2
     * comes from str's slot being 2 or from i2.
     */
    public static final void ProjectColorDot(int i, final int i2, sc2 composer, final String str) {
        composer.f0(-714100803);
        int i3 = (composer.f(str) ? 4 : 2) | i2 | 48;
        if (composer.V(i3 & 1, (i3 & 19) != 18)) {
            // True only when str's slot reads exactly 4, e.g. composer.f(str) true and i2 adding
            // nothing in bits 2 to 8; then the color is parsed again instead of reusing the kept
            // one.
            boolean zChanged = (i3 & 14) == 4;
            Object objRememberedValue = composer.Q();
            if (zChanged || objRememberedValue == vz0.a) {
                objRememberedValue = ColorParser.parse(str);
                composer.n0(objRememberedValue);
            }
            final vt0 colorValue = (vt0) objRememberedValue;
            // A null parse result stores ProjectColorDotNullUpdate and returns at once, so nothing
            // is drawn and the ProjectColorDotUpdate registration below is not reached.
            if (colorValue == null) {
                j55 recomposeScopeEndRestartGroup = composer.v();
                if (recomposeScopeEndRestartGroup != null) {
                    recomposeScopeEndRestartGroup.d = new ProjectColorDotNullUpdate(str, i2, 28);
                    return;
                }
                return;
            }
            // Builds the modifier chain from dz3.m: qv5.n with 10.0f, then t90.S with cd5.a, then
            // v95.d with the parsed color's a field and tw2.X, and hands it to d60.a.
            d60.a(v95.d(t90.S(qv5.n(dz3.m, 10.0f), cd5.a), colorValue.a, tw2.X), composer, 0);
            // i becomes 10 only on the drawing path, so the update stored below gets 10 here and
            // the caller's i on the skip path.
            i = 10;
        } else {
            composer.Y();
        }
        j55 recomposeScopeEndRestartGroup2 = composer.v();
        if (recomposeScopeEndRestartGroup2 != null) {
            recomposeScopeEndRestartGroup2.d = new ProjectColorDotUpdate(str, i, i2);
        }
    }

    /**
     * Lays out the name through sa0.n with two iq spacings of 6.0f and a lambda given listener and
     * str. str takes slot bits 4 or 2 and listener 32 or 16. For example, i = 0 with both checks
     * false gives 2 | 16 = 18, so the skip test matches; a true listener check gives 32, which
     * leaves bit 16 clear, and the test fails.
     */
    public static final void ProjectNameText(final String str, jb2 listener, sc2 composer, final int i) {
        composer.f0(507939390);
        int i2 = (composer.f(str) ? 4 : 2) | i | (composer.h(listener) ? 32 : 16);
        if (composer.V(i2 & 1, (i2 & 19) != 18)) {
            ((AppTheme) composer.j(AppThemeLocal.local)).getClass();
            sa0.n(null, new iq(6.0f, true, new ErrorReporter(8)), new iq(6.0f, true, new ErrorReporter(8)), null, 0, 0, ub0.F(1761156259, new ProjectNameLambda(3, listener, str), composer), composer, 1572864, 57);
        } else {
            composer.Y();
        }
        j55 recomposeScopeEndRestartGroup = composer.v();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new ProjectNameUpdate(str, listener, i, 4);
        }
    }

    /**
     * Builds one project card via Node.card. It has a title from the name with fallbacks, a
     * subtitle from the description, a test tag from the id, and three lambdas: one for the title
     * area, one given z, callbacks, the theme and onClick, and one given z, slot1, slot3, slot0
     * and the project. Each of the eight parameters is probed only when the caller left its slot
     * in i empty; for project, bit 8 of i picks composer.h over composer.f.
     */
    public static final void ProjectCard(final ProjectInfo project, final boolean z, final hb2 slot2, final hb2 slot1, final jb2 onClick, final jb2 callbacks, final hb2 slot3, final hb2 slot0, sc2 composer, final int i) {
        composer.f0(-466851003);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= ((i & 8) == 0 ? composer.f(project) : composer.h(project)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.g(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(slot2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.h(slot1) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.h(onClick) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.h(callbacks) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= composer.h(slot3) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            i2 |= composer.h(slot0) ? 8388608 : 4194304;
        }
        int i3 = i2;
        // 4793491 is bit 1 plus the low bit of every slot (2, 16, 128, 1024, 8192, 65536, 524288,
        // 4194304). The second argument to V is false only when all eight low bits are set and bit
        // 1 is clear. For example, if onClick's check is true, 16384 replaces 8192, the masked sum
        // no longer equals 4793490 and the argument is true.
        if (composer.V(i3 & 1, (4793491 & i3) != 4793490)) {
            final AppTheme appTheme = (AppTheme) composer.j(AppThemeLocal.local);
            // Fall back to the slug, then the id, when the name is blank.
            String name = h56.k1(project.getName()).toString();
            // Only a null slug falls through to the id; an empty non-null slug is used as the
            // name.
            if (name.length() == 0) {
                name = project.getSlug();
                if (name == null) {
                    name = project.getId();
                }
            }
            String description = project.getDescription();
            // A description for which h56.L0 returns true becomes null, so Node.card gets either
            // null or the text unchanged.
            if (description != null && h56.L0(description)) {
                description = null;
            }
            // The tag joins a fixed prefix to the raw id, e.g. id "p42" gives "project_card_p42";
            // cards with equal ids get equal tags.
            String testTag = "project_card_" + project.getId();
            // (i3 << 9) & 458752 moves slot2's bits (128 to 512) up to 65536 to 262144, e.g. 256
            // becomes 131072; 14158848 is ORed on top.
            Node.card(name, v95.m(dz3.m, testTag), description, ub0.F(124097451, new ProjectCardTitleLambda(project, 0), composer), null, slot2, ub0.F(925036768, new ProjectCardLambda(project, z, callbacks, appTheme, onClick, 6), composer), ub0.F(270598439, new ProjectCardLambda(z, slot1, slot3, slot0, project), composer), composer, ((i3 << 9) & 458752) | 14158848, 16);
        } else {
            composer.Y();
        }
        j55 recomposeScopeEndRestartGroup = composer.v();
        if (recomposeScopeEndRestartGroup != null) {
            // The update keeps the caller's i, not the probed i3.
            recomposeScopeEndRestartGroup.d = new ProjectCardUpdate(project, z, slot2, slot1, onClick, callbacks, slot3, slot0, i);
        }
    }

    /**
     * Shows the draft editor as a sheet through ux3.a, with dismissDraft as its first argument and
     * EditorContentLambda as content. Four states are seeded by ProjectDraftField with indexes 0
     * to 3. Each am3.O call gets projectDraft.id as its only input. z2 is true for a draft whose
     * id is null and is passed to the content lambda.
     */
    public static final void ProjectEditorSheet(final ProjectDraft projectDraft, final boolean z, final String str, final jb2 save, final hb2 dismissDraft, sc2 composer, final int i) {
        composer.f0(-1752240844);
        int iChanged = i | (composer.f(projectDraft) ? 4 : 2) | (composer.g(z) ? 32 : 16) | (composer.f(str) ? 256 : 128) | (composer.h(save) ? 2048 : 1024) | (composer.h(dismissDraft) ? 16384 : 8192);
        // 9363 = 1 + 2 + 16 + 128 + 1024 + 8192, bit 1 plus the low bit of each of the five slots.
        if (composer.V(iChanged & 1, (iChanged & 9363) != 9362)) {
            final AppTheme appTheme = (AppTheme) composer.j(AppThemeLocal.local);
            String str2 = projectDraft.id;
            boolean z2 = str2 == null;
            // i2 isolates projectDraft's slot; z3 to z6 all compare it to 4, so they are always
            // equal and the four factories are rebuilt together.
            int i2 = iChanged & 14;
            boolean z3 = i2 == 4;
            Object objRememberedValue = composer.Q();
            if (z3 || objRememberedValue == vz0.a) {
                objRememberedValue = new ProjectDraftField(projectDraft, 0);
                composer.n0(objRememberedValue);
            }
            final y24 mutableState = (y24) am3.O(new Object[]{str2}, (hb2) objRememberedValue, composer, 0);
            boolean z4 = i2 == 4;
            Object objRememberedValue2 = composer.Q();
            if (z4 || objRememberedValue2 == vz0.a) {
                objRememberedValue2 = new ProjectDraftField(projectDraft, 1);
                composer.n0(objRememberedValue2);
            }
            final y24 mutableState2 = (y24) am3.O(new Object[]{str2}, (hb2) objRememberedValue2, composer, 0);
            boolean z5 = i2 == 4;
            Object objRememberedValue3 = composer.Q();
            if (z5 || objRememberedValue3 == vz0.a) {
                objRememberedValue3 = new ProjectDraftField(projectDraft, 2);
                composer.n0(objRememberedValue3);
            }
            final y24 mutableState3 = (y24) am3.O(new Object[]{str2}, (hb2) objRememberedValue3, composer, 0);
            boolean z6 = i2 == 4;
            Object objRememberedValue4 = composer.Q();
            if (z6 || objRememberedValue4 == vz0.a) {
                objRememberedValue4 = new ProjectDraftField(projectDraft, 3);
                composer.n0(objRememberedValue4);
            }
            final y24 mutableState4 = (y24) am3.O(new Object[]{str2}, (hb2) objRememberedValue4, composer, 0);
            // The states reach EditorContentLambda in index order 0, 2, 1, 3, so reordering them
            // changes which ProjectDraftField index lands in each constructor position. (iChanged
            // >> 12) & 14 moves dismissDraft's slot down: 8192 becomes 2, 16384 becomes 4.
            ux3.a(dismissDraft, null, ux3.f(6, 2, composer), 0.0f, false, null, 0L, 0L, 0L, null, null, null, ub0.F(-1349479534, new EditorContentLambda(appTheme, z2, mutableState, mutableState3, mutableState2, mutableState4, str, dismissDraft, save, projectDraft, z), composer), composer, (iChanged >> 12) & 14, 8186);
        } else {
            composer.Y();
        }
        j55 recomposeScopeEndRestartGroup = composer.v();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new ProjectEditorSheetUpdate(projectDraft, z, str, save, dismissDraft, i);
        }
    }

    /**
     * Filters state.projects and gives the result to fa0.m, with ListDefaults padding and spacing,
     * through a remembered ProjectListItems. The first pass keeps a project when isArchived()
     * equals filter == ARCHIVED. With ARCHIVED only archived projects pass; with any other filter,
     * ACTIVE included, only non-archived ones pass.
     */
    public static final void ProjectListContent(final ProjectListUiState state, final ProjectListViewModel vm, final jb2 onSelect, sc2 composer, final int i) {
        composer.f0(45711641);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= ((i & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= ((i & 64) == 0 ? composer.f(vm) : composer.h(vm)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(onSelect) ? 256 : 128;
        }
        if (composer.V(i2 & 1, (i2 & 147) != 146)) {
            // strK1 is the h56.k1 result for the query; when it is empty, every project that
            // passed the archive filter is kept.
            String strK1 = h56.k1(state.query).toString();
            ProjectFilter filter = state.filter;
            Iterable<ProjectInfo> iterable = (Iterable) state.projects;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                if (((ProjectInfo) obj).isArchived() == (filter == ProjectFilter.ARCHIVED)) {
                    arrayList.add(obj);
                }
            }
            // Keep projects whose name or any folder path contains the query.
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ProjectInfo project = (ProjectInfo) it.next();
                // The name is checked first, and the folder loop runs only when it fails. break
                // stops at the first matching path, so a project is added at most once; order from
                // state.projects is kept.
                if (strK1.length() == 0 || h56.x0(project.getName(), strK1, true)) {
                    arrayList2.add(project);
                } else {
                    Iterable iterable2 = (Iterable) project.getFolders();
                    // A Collection with no elements is skipped without iterating; any other
                    // Iterable is iterated.
                    if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                        Iterator it2 = iterable2.iterator();
                        while (it2.hasNext()) {
                            if (h56.x0(((ProjectFolder) it2.next()).getPath(), strK1, true)) {
                                arrayList2.add(project);
                                break;
                            }
                        }
                    }
                }
            }
            boolean z = false;
            // True only for the ACTIVE filter with a query for which h56.L0 returns true; this
            // reads state.query itself, not strK1.
            if (filter == ProjectFilter.ACTIVE && h56.L0(state.query)) {
                z = true;
            }
            boolean z2 = z;
            gz3 modifierD = qv5.d(dz3.m, 1.0f);
            qf4 listColors = ListDefaults.contentPadding;
            iq cardStyle = ListDefaults.itemSpacing;
            // Plain | is used, so every check runs even after one is true. The builder is rebuilt
            // when state's or vm's slot reads 4 or 32 (or bit 8 or 64 is set and composer.h
            // reports true), when composer.h(arrayList2) is true, when onSelect's slot is 256, or
            // when composer.g(z2) is true.
            boolean zChanged = ((i2 & 14) == 4 || ((i2 & 8) != 0 && composer.h(state))) | ((i2 & 112) == 32 || ((i2 & 64) != 0 && composer.h(vm))) | composer.h(arrayList2) | ((i2 & 896) == 256) | composer.g(z2);
            Object objRememberedValue = composer.Q();
            if (zChanged || objRememberedValue == vz0.a) {
                objRememberedValue = new ProjectListItems(arrayList2, z2, state, vm, onSelect);
                composer.n0(objRememberedValue);
            }
            fa0.m(modifierD, null, listColors, cardStyle, null, null, false, null, (jb2) objRememberedValue, composer, 6, 490);
        } else {
            composer.Y();
        }
        j55 recomposeScopeEndRestartGroup = composer.v();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new ProjectListUpdate(state, vm, onSelect, i, 9);
        }
    }

    /**
     * Resolves a ProjectListViewModel, reads uiState and shows, inside AppScaffold.scaffold, the
     * screen title and a list body. It then conditionally shows the editor sheet, the
     * ProjectsPanel and the delete dialog. A non-null action is wrapped in a DismissHandler for
     * the scaffold.
     */
    public static final void ProjectListScreen(gz3 modifier, hb2 action, ProjectListViewModel vm, sc2 composer, final int i) {
        ProjectListViewModel vm2;
        gz3 modifier2;
        composer.f0(-1635660752);
        // Modifier's slot is set to 6 and vm's to 128 when the caller left it empty, so neither is
        // probed. With 147 = 1 + 2 + 16 + 128, the skip test then turns on bit 1 and action's
        // slot.
        int i3 = i | 6;
        if ((i & 48) == 0) {
            i3 |= composer.h(action) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= 128;
        }
        if (composer.V(i3 & 1, (i3 & 147) != 146)) {
            composer.a0();
            int i2;
            // The passed modifier and vm are kept only when bit 1 of i is set and composer.C() is
            // false; otherwise vm comes from wo3.I and modifier becomes dz3.m, even if the caller
            // passed values. Both arms clear bits 128 to 512 (-897 is ~896).
            if ((i & 1) != 0 && !composer.C()) {
                composer.Y();
                i2 = i3 & -897;
                modifier2 = modifier;
                vm2 = vm;
            } else {
                Object objRememberedValue = composer.Q();
                if (objRememberedValue == vz0.a) {
                    objRememberedValue = new ViewModelInitializer(27);
                    composer.n0(objRememberedValue);
                }
                jb2 action2 = (jb2) objRememberedValue;
                zy6 viewContextOwner = ck3.a(composer);
                // With no owner from ck3.a, the message goes to ErrorReporter.report and the
                // function returns before composer.r() and before any update object is stored.
                if (viewContextOwner == null) {
                    ErrorReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // wo3.I gets the class key from m75.a, the owner, a factory from gy0.f built with
                // ViewModelFactoryLambda and the remembered initializer, and yo3.T of the owner.
                vm2 = (ProjectListViewModel) wo3.I(m75.a(ProjectListViewModel.class), viewContextOwner, gy0.f(ProjectListViewModel.class, new ViewModelFactoryLambda(3), action2), yo3.T(viewContextOwner), composer);
                i2 = i3 & -897;
                modifier2 = dz3.m;
            }
            composer.r();
            y24 mutableStateCollectAsState = z80.w(vm2.uiState, composer);
            Object objRememberedValue2 = composer.Q();
            if (objRememberedValue2 == vz0.a) {
                // Holds a ProjectInfo, starting at null, shared by ProjectListBodyLambda,
                // ProjectSelectLambda and ProjectEditLambda; ProjectsPanel is shown only while it
                // is non-null.
                objRememberedValue2 = xn3.U(null);
                composer.n0(objRememberedValue2);
            }
            y24 mutableState = (y24) objRememberedValue2;
            String str = ((ProjectListUiState) mutableStateCollectAsState.getValue()).toast;
            boolean zChanged = composer.h(vm2);
            Object objRememberedValue3 = composer.Q();
            if (zChanged || objRememberedValue3 == vz0.a) {
                // Each method reference is rebuilt when composer.h(vm2) is true, so references
                // bind to the current vm2 rather than an earlier instance.
                objRememberedValue3 = new FunctionReference2(0, vm2, ProjectListViewModel.class, "clearToast", "clearToast()V", 0, 0, 20);
                composer.n0(objRememberedValue3);
            }
            // The toast text goes to yo3.s with the clearToast reference on every pass, null
            // included.
            yo3.s(str, (hb2) objRememberedValue3, composer, 0);
            DismissHandler onDismissRequest;
            if (action != null) {
                onDismissRequest = new DismissHandler(action);
            } else {
                onDismissRequest = null;
            }
            // True only while loading with an empty project list, e.g. loading with three projects
            // already present gives false.
            boolean z = ((ProjectListUiState) mutableStateCollectAsState.getValue()).loading && ((Collection) ((ProjectListUiState) mutableStateCollectAsState.getValue()).projects).isEmpty();
            boolean zChanged2 = composer.h(vm2);
            Object objRememberedValue4 = composer.Q();
            if (zChanged2 || objRememberedValue4 == vz0.a) {
                objRememberedValue4 = new FunctionReference2(0, vm2, ProjectListViewModel.class, "load", "load()V", 0, 0, 21);
                composer.n0(objRememberedValue4);
            }
            hb2 valueSupplier2 = (hb2) objRememberedValue4;
            hx0 stateOwner = ComposableDefaults.screenTitle;
            hx0 stateOwnerCreate = ub0.F(-1772937665, new ProjectListLambda(vm2, 21), composer);
            hx0 stateOwnerCreate2 = ub0.F(-599181061, new ProjectListBodyLambda(22, mutableStateCollectAsState, vm2, mutableState), composer);
            AppScaffold.scaffold(modifier2, stateOwner, onDismissRequest, false, valueSupplier2, z, false, null, stateOwnerCreate, stateOwnerCreate2, composer, (i2 & 14) | 905969712, 200);
            ProjectDraft projectDraft = ((ProjectListUiState) mutableStateCollectAsState.getValue()).draft;
            if (projectDraft == null) {
                // Each branch below, empty ones included, calls e0 with its own key and closes
                // with q(false), so both arms of each if make matching calls.
                composer.e0(-1563928861);
                composer.q(false);
            } else {
                composer.e0(-1563928860);
                boolean z2 = ((ProjectListUiState) mutableStateCollectAsState.getValue()).saving;
                String errors = ((ProjectListUiState) mutableStateCollectAsState.getValue()).error;
                if (errors == null) {
                    composer.e0(-477716471);
                    composer.q(false);
                } else {
                    composer.e0(-477716470);
                    // Only the "name_required" code is replaced by the
                    // R.string.projects_error_name_required text; any other error string reaches
                    // the sheet unchanged.
                    if (errors.equals("name_required")) {
                        errors = ComposeGroups.groupedString(composer, -1390018740, R.string.projects_error_name_required, composer, false);
                    } else {
                        composer.e0(-1389914177);
                        composer.q(false);
                    }
                    composer.q(false);
                }
                boolean zChanged3 = composer.h(vm2);
                Object objRememberedValue5 = composer.Q();
                if (zChanged3 || objRememberedValue5 == vz0.a) {
                    objRememberedValue5 = new SettingsActionHandler(1, vm2, ProjectListViewModel.class, "save", "save(Lcom/brilevik/hermesdroid/ui/projects/ProjectDraft;)V", 0, 0, 13);
                    composer.n0(objRememberedValue5);
                }
                jb2 action3 = (jb2) objRememberedValue5;
                boolean zChanged4 = composer.h(vm2);
                Object objRememberedValue6 = composer.Q();
                if (zChanged4 || objRememberedValue6 == vz0.a) {
                    objRememberedValue6 = new FunctionReference2(0, vm2, ProjectListViewModel.class, "dismissEditor", "dismissEditor()V", 0, 0, 23);
                    composer.n0(objRememberedValue6);
                }
                ProjectEditorSheet(projectDraft, z2, errors, action3, (hb2) objRememberedValue6, composer, 0);
                composer.q(false);
            }
            ProjectInfo projectInfo = (ProjectInfo) mutableState.getValue();
            if (projectInfo == null) {
                composer.e0(-1563362243);
                composer.q(false);
            } else {
                composer.e0(-1563362242);
                // ProjectSelectLambda captures vm2, the picked project and the holder, so it is
                // rebuilt when either check is true; ProjectEditLambda captures only the holder
                // and is built once.
                boolean zChanged5 = composer.h(vm2) | composer.h(projectInfo);
                Object objRememberedValue7 = composer.Q();
                if (zChanged5 || objRememberedValue7 == vz0.a) {
                    objRememberedValue7 = new ProjectSelectLambda(vm2, projectInfo, mutableState, 8);
                    composer.n0(objRememberedValue7);
                }
                jb2 action4 = (jb2) objRememberedValue7;
                Object objRememberedValue8 = composer.Q();
                if (objRememberedValue8 == vz0.a) {
                    objRememberedValue8 = new ProjectEditLambda(mutableState, 16);
                    composer.n0(objRememberedValue8);
                }
                // 48 fills ProjectsPanel's bits 16 and 32; see the trace there.
                ProjectsPanel(48, (hb2) objRememberedValue8, action4, composer);
                composer.q(false);
            }
            ProjectInfo projectInfo2 = ((ProjectListUiState) mutableStateCollectAsState.getValue()).pendingDelete;
            if (projectInfo2 == null) {
                composer.e0(-1563089009);
                composer.q(false);
            } else {
                composer.e0(-1563089008);
                // Same fallback as in ProjectCard: the name, then slug, then id. The chosen text
                // fills R.string.projects_delete_title.
                String strK1 = h56.k1(projectInfo2.getName()).toString();
                if (strK1.length() == 0) {
                    strK1 = projectInfo2.getSlug();
                    if (strK1 == null) {
                        strK1 = projectInfo2.getId();
                    }
                }
                String strFormat = tl3.P(R.string.projects_delete_title, new Object[]{strK1}, composer);
                String string = tl3.O(R.string.projects_delete_message, composer);
                String string2 = tl3.O(R.string.action_delete, composer);
                boolean zChanged6 = composer.h(vm2);
                Object objRememberedValue9 = composer.Q();
                if (zChanged6 || objRememberedValue9 == vz0.a) {
                    objRememberedValue9 = new FunctionReference2(0, vm2, ProjectListViewModel.class, "confirmDelete", "confirmDelete()V", 0, 0, 24);
                    composer.n0(objRememberedValue9);
                }
                hb2 valueSupplier22 = (hb2) objRememberedValue9;
                boolean zChanged7 = composer.h(vm2);
                Object objRememberedValue10 = composer.Q();
                if (zChanged7 || objRememberedValue10 == vz0.a) {
                    objRememberedValue10 = new FunctionReference2(0, vm2, ProjectListViewModel.class, "dismissDelete", "dismissDelete()V", 0, 0, 25);
                    composer.n0(objRememberedValue10);
                }
                // The dialog is composed only while pendingDelete is non-null; it gets the
                // confirmDelete and dismissDelete references and the R.string.action_delete label.
                AlertDialogs.alertDialog(strFormat, string, valueSupplier22, (hb2) objRememberedValue10, null, string2, null, true, null, composer, 12582912, 848);
                composer.q(false);
            }
        } else {
            // The skip arm keeps the passed modifier and vm so the stored update repeats them.
            composer.Y();
            modifier2 = modifier;
            vm2 = vm;
        }
        j55 recomposeScopeEndRestartGroup = composer.v();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new ProjectListUpdate(modifier2, action, vm2, i, 10);
        }
    }

    /**
     * Renders one repository row via Node.card. The title is the label, or the root when h56.L0
     * returns true for the label; the root is also passed as the third argument. A sessions lambda
     * is added only when getSessions() is above 0, so zero or negative counts give null.
     * RepoClickLambda wraps onClick.
     */
    public static final void RepoItem(final DiscoveredRepo repo, final hb2 onClick, sc2 composer, final int i) {
        composer.f0(762787865);
        int i2 = i;
        if ((i & 6) == 0) {
            i2 |= ((i & 8) == 0 ? composer.f(repo) : composer.h(repo)) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i2 |= composer.h(onClick) ? 32 : 16;
        }
        if (composer.V(i2 & 1, (i2 & 19) != 18)) {
            String strRepoName = repo.getLabel();
            if (h56.L0(strRepoName)) {
                strRepoName = repo.getRoot();
            }
            String root = repo.getRoot();
            hx0 stateOwnerCreate;
            if (repo.getSessions() > 0) {
                composer.e0(-458439862);
                stateOwnerCreate = ub0.F(-1218465148, new RepoSessionsLambda(repo, 4), composer);
                composer.q(false);
            } else {
                composer.e0(-458218491);
                composer.q(false);
                stateOwnerCreate = null;
            }
            Node.card(strRepoName, null, root, stateOwnerCreate, null, null, null, ub0.F(-1293411589, new RepoClickLambda(onClick, 2), composer), composer, 12582912, 114);
        } else {
            composer.Y();
        }
        j55 recomposeScopeEndRestartGroup = composer.v();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new RepoItemUpdate(repo, onClick, i, 17);
        }
    }

    /**
     * A round 36.0f badge. i2 marks defaults: bit 8 makes colorValue null and bit 16 makes
     * function2 ComposableDefaults.badgeContent. A defaulted parameter gets both slot bits (3072,
     * 24576) without probing. Defaults are applied only in the run arm, and i2 is stored
     * unchanged, so they are reapplied on each call.
     */
    public static final void ProjectIconBadge(final boolean z, String str, hb2 onClick, vt0 colorValue, xb2 function2, sc2 composer, int i, int i2) {
        vt0 colorValue2;
        xb2 function22;
        composer.f0(203206802);
        int iChanged = (composer.g(z) ? 4 : 2) | i | (composer.f(str) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        if ((i2 & 8) != 0) {
            colorValue2 = colorValue;
            iChanged |= 3072;
        } else {
            colorValue2 = colorValue;
            iChanged |= composer.f(colorValue2) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            iChanged |= 24576;
            function22 = function2;
        } else if ((i & 24576) == 0) {
            function22 = function2;
            iChanged |= composer.h(function22) ? 16384 : 8192;
        } else {
            function22 = function2;
        }
        if (composer.V(iChanged & 1, (iChanged & 9363) != 9362)) {
            if ((i2 & 8) != 0) {
                colorValue2 = null;
            }
            if ((i2 & 16) != 0) {
                function22 = ComposableDefaults.badgeContent;
            }
            long j;
            // Border color comes from the du0 at fu0.a: field q when z is true, B otherwise. The
            // width is 2.0f or 1.0f, so z true gives a 2.0f border in q.
            if (z) {
                composer.e0(2008216027);
                j = ((du0) composer.j(fu0.a)).q;
            } else {
                composer.e0(2008217344);
                j = ((du0) composer.j(fu0.a)).B;
            }
            composer.q(false);
            gz3 modifierN = qv5.n(dz3.m, 36.0f);
            bd5 shape = cd5.a;
            gz3 modifierU = u50.h(t90.S(modifierN, shape), z ? 2.0f : 1.0f, j, shape);
            // A background is added only when a color is given; jf1.p receives str and onClick.
            gz3 modifierClickable = jf1.p(colorValue2 != null ? v95.d(modifierU, colorValue2.a, tw2.X) : modifierU, false, str, null, onClick, 13);
            zq3 boxMeasureD = d60.d(r80.t, false);
            int currentCompoundKeyHash = Long.hashCode(composer.T);
            tl4 currentCompositionLocalMap = composer.l();
            gz3 modifierResolveModifier = t90.u0(composer, modifierClickable);
            pz0.d.getClass();
            // h0 starts the node. composer.S chooses k(kc3.e0) or q0(), then sn3.D applies the
            // measure policy, local map and key hash, and after sn3.z the resolved modifier;
            // q(true) at the end pairs with h0.
            composer.h0();
            if (composer.S) {
                composer.k(kc3.e0);
            } else {
                composer.q0();
            }
            sn3.D(r80.Y, composer, boxMeasureD);
            sn3.D(r80.X, composer, currentCompositionLocalMap);
            sn3.D(r80.Z, composer, Integer.valueOf(currentCompoundKeyHash));
            sn3.z(composer);
            sn3.D(r80.W, composer, modifierResolveModifier);
            // The check icon, 18.0f in size and tinted with theme field p, shows only when z is
            // true and a color is set. Otherwise function22 runs with (iChanged >> 12) & 14,
            // mapping its slot 8192, 16384 or 24576 to 2, 4 or 6.
            if (z && colorValue2 != null) {
                composer.e0(1108425417);
                qq2 checkIcon = sa0.H();
                long p = ((du0) composer.j(fu0.a)).p;
                to2.a(checkIcon, null, qv5.n(dz3.m, 18.0f), p, composer, 432, 0);
                composer.q(false);
            } else {
                composer.e0(1108639317);
                ComposeGroups.groupedContent((iChanged >> 12) & 14, function22, composer, false);
            }
            composer.q(true);
        } else {
            composer.Y();
        }
        j55 recomposeScopeEndRestartGroup = composer.v();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new ProjectIconBadgeUpdate(z, str, onClick, colorValue2, function22, i, i2);
        }
    }

    // Twelve evenly spaced hues as CSS hsl() strings.
    static {
        ArrayList arrayList = new ArrayList(12);
        for (int i = 0; i < 12; i++) {
            // Hue steps by 30 degrees while saturation and lightness stay fixed: i = 0 gives
            // "hsl(0 68% 58%)", i = 11 gives "hsl(330 68% 58%)".
            arrayList.add("hsl(" + (i * 30) + " 68% 58%)");
        }
        HUE_COLORS = arrayList;
    }
}
