/*
 * Renders one of twenty-nine fixed pieces of Compose UI content, picking the branch by the index
 * given to the constructor each time invoke runs. The caller passes a scope or navigation key, a
 * Composer and an Integer of change flags. Each branch either renders its content or tells the
 * composer to skip to the end of its group. Settings, landing, login and detail branches keep
 * their callbacks in the composer's remembered slots, and the first five settings branches also
 * look up a ChatViewModel2 from the current store owner before rendering. List-row and header
 * branches show labels and icons, and two of them build their vector icon once and keep it in a
 * static field.
 */
package unnamed;

import com.brilevik.hermesdroid.AuthLoginScreen;
import com.brilevik.hermesdroid.BotScreenKey;
import com.brilevik.hermesdroid.ClientCertificatesScreen;
import com.brilevik.hermesdroid.GroupChatKey;
import com.brilevik.hermesdroid.HostedRoomKey;
import com.brilevik.hermesdroid.KanbanTaskDetailKey;
import com.brilevik.hermesdroid.LandingScreen;
import com.brilevik.hermesdroid.LearningNodeDetailKey;
import com.brilevik.hermesdroid.MemoryProviderDetailKey;
import com.brilevik.hermesdroid.R;
import com.brilevik.hermesdroid.SettingsAbout;
import com.brilevik.hermesdroid.SettingsAppearance;
import com.brilevik.hermesdroid.SettingsBehavior;
import com.brilevik.hermesdroid.SettingsChat;
import com.brilevik.hermesdroid.SettingsConnection;
import com.brilevik.hermesdroid.SettingsLanguage;
import com.brilevik.hermesdroid.SettingsVault;
import com.brilevik.hermesdroid.ToolsetDetailKey;

import java.util.List;

import kotlin.Unit;

/* Composable content lambdas for screens and list items, chosen by index. */
public final class ScreenContentLambda implements ThreeArgFunction {

    /**
     * Branch selector read on every invoke. Because it is final, one instance always renders the
     * same branch. Values 0 to 28 each have their own case, and any other value, including
     * negatives, falls to the default branch.
     */
    public final int switchIndex;

    /**
     * Accepts any int without a range check. An out-of-range index is not rejected here; it only
     * sends invoke to the default retry-upload text later.
     */
    public ScreenContentLambda(int switchIndex) {
        this.switchIndex = switchIndex;
    }

    /**
     * Placeholder card used by case 28. It takes the same three arguments as invoke (scope,
     * Composer, Integer flags) and returns Unit itself, so invoke can return its result directly.
     */
    private final Object renderPlaceholder(Object lazyItemScopeRaw, Object composerRaw, Object changedRaw) {
        LazyItemScope lazyItemScope = (LazyItemScope) lazyItemScopeRaw;
        Composer composer = (Composer) composerRaw;
        int changed = ((Integer) changedRaw).intValue();
        // The card is emitted only when shouldExecute returns true. It receives the low flag bit
        // and whether bits 1 and 16 together differ from exactly 16. Example: changed = 16 gives
        // 16 & 17 = 16, so false is passed; changed = 17 gives 17, so true is passed.
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // Builds a card that fills the full width, has 8-unit rounded corners and uses the
            // shared LayoutHelpers.placeholderContent as its body. Null is passed for the three
            // optional parameters between the shape and the content.
            Invalidator.card(SizeModifiers.fillMaxWidth(ModifierRoot.EMPTY, 1.0f), CornerShapes.rounded(8.0f), null, null, null,
                    LayoutHelpers.placeholderContent, composer, 196614, 28);
        } else {
            // When the composer chooses to skip, skipToGroupEnd keeps its group position in step
            // so that the content emitted earlier for this group is kept as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Branches on switchIndex. obj is cast to the scope or key type its branch expects, so an
     * argument of another type throws ClassCastException; obj2 must be the Composer and obj3 the
     * Integer flags. Cases 1 to 5 can return null instead of Unit when no store owner is
     * available, and all other paths return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The value the composer returns for a remembered slot that has never been filled. Each
        // branch compares against it by identity to decide whether to create and store a new
        // callback or reuse the stored one.
        EmptySentinel empty = Composers.EMPTY;
        switch (this.switchIndex) {
            // Case 0 renders the literal word Cancel. Unlike the other text branches, it does not
            // read its label from a string resource.
            case 0: {
                RowItemScope scope = (RowItemScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing requires obj3 to be a non-null Integer; a null here throws
                // NullPointerException before anything is rendered.
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Texts.text("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 1, connection settings: two callbacks and one view-model initializer are
            // remembered in a fixed order, and then the view model is looked up.
            case 1: {
                SettingsConnection settingsConnection = (SettingsConnection) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Each rememberedValue call reads the next remembered slot in turn. The three
                    // create-or-reuse blocks below must keep this order and must never be skipped
                    // conditionally, or a later composition would read a slot that holds a
                    // different value.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Created only when the slot is still empty. updateRememberedValue stores
                        // the new lambda so later compositions get the same instance back instead
                        // of allocating another one.
                        remembered = new ScreenCallbackLambda(5);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueSupplier2 primaryAction = (ValueSupplier2) remembered;
                    Object rememberedSecond = composer.rememberedValue();
                    if (rememberedSecond == empty) {
                        rememberedSecond = new ScreenCallbackLambda(23);
                        composer.updateRememberedValue(rememberedSecond);
                    }
                    ValueSupplier2 secondaryAction = (ValueSupplier2) rememberedSecond;
                    Object rememberedInit = composer.rememberedValue();
                    if (rememberedInit == empty) {
                        rememberedInit = new ViewModelInitLambda(8);
                        composer.updateRememberedValue(rememberedInit);
                    }
                    // The remembered initializer goes into the view-model factory below. Keeping
                    // it in a slot means every recomposition hands the factory the same
                    // initializer instance.
                    Action initializer = (Action) rememberedInit;
                    // The store owner comes from composition locals. Without one, no view model
                    // can be scoped, so the branch cannot go on.
                    StoreOwner owner = LocalStoreOwner.current(composer);
                    if (owner == null) {
                        // Reports the missing owner and returns null from invoke instead of Unit.
                        // Nothing is rendered, and the caller of this branch gets a null result.
                        ErrorReporter.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                    // Looks up a ChatViewModel2 for the owner through a factory built from the
                    // class, ViewModelCreator(3) and the remembered initializer, plus creation
                    // extras taken from the same owner. It then passes both callbacks, false and
                    // that view model to the connection-settings content.
                    BaseViewModel.connectionSettings(primaryAction, secondaryAction, false,
                            (ChatViewModel2) HermesEmptyState.viewModel2(KotlinClasses.of(ChatViewModel2.class), owner,
                                    MessageFormatter.viewModelFactory(ChatViewModel2.class, new ViewModelCreator(3), initializer),
                                    Renderer.creationExtras(owner), composer),
                            composer, 32822, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 2, appearance settings: the same steps as case 1 but with a single callback, so
            // only two remembered slots are read before the ChatViewModel2 lookup.
            case 2: {
                SettingsAppearance settingsAppearance = (SettingsAppearance) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(9);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueSupplier2 callback = (ValueSupplier2) remembered;
                    Object rememberedInit = composer.rememberedValue();
                    if (rememberedInit == empty) {
                        rememberedInit = new ViewModelInitLambda(10);
                        composer.updateRememberedValue(rememberedInit);
                    }
                    Action initializer = (Action) rememberedInit;
                    StoreOwner owner = LocalStoreOwner.current(composer);
                    if (owner == null) {
                        ErrorReporter.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                    BaseViewModel.appearanceSettings(callback,
                            (ChatViewModel2) HermesEmptyState.viewModel2(KotlinClasses.of(ChatViewModel2.class), owner,
                                    MessageFormatter.viewModelFactory(ChatViewModel2.class, new ViewModelCreator(3), initializer),
                                    Renderer.creationExtras(owner), composer),
                            composer, 70);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 3, language settings: one remembered callback and one remembered initializer,
            // in that order, then the same ChatViewModel2 lookup and the same null return when no
            // owner exists.
            case 3: {
                SettingsLanguage settingsLanguage = (SettingsLanguage) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(20);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueSupplier2 callback = (ValueSupplier2) remembered;
                    Object rememberedInit = composer.rememberedValue();
                    if (rememberedInit == empty) {
                        rememberedInit = new ViewModelInitLambda(12);
                        composer.updateRememberedValue(rememberedInit);
                    }
                    Action initializer = (Action) rememberedInit;
                    StoreOwner owner = LocalStoreOwner.current(composer);
                    if (owner == null) {
                        ErrorReporter.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                    BaseViewModel.languageSettings(callback,
                            (ChatViewModel2) HermesEmptyState.viewModel2(KotlinClasses.of(ChatViewModel2.class), owner,
                                    MessageFormatter.viewModelFactory(ChatViewModel2.class, new ViewModelCreator(3), initializer),
                                    Renderer.creationExtras(owner), composer),
                            composer, 70);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 4, chat settings: the same two-slot pattern as cases 2 and 3. Only the callback
            // and initializer indices and the target content differ.
            case 4: {
                SettingsChat settingsChat = (SettingsChat) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(8);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueSupplier2 callback = (ValueSupplier2) remembered;
                    Object rememberedInit = composer.rememberedValue();
                    if (rememberedInit == empty) {
                        rememberedInit = new ViewModelInitLambda(9);
                        composer.updateRememberedValue(rememberedInit);
                    }
                    Action initializer = (Action) rememberedInit;
                    StoreOwner owner = LocalStoreOwner.current(composer);
                    if (owner == null) {
                        ErrorReporter.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                    BaseViewModel.chatSettings(callback,
                            (ChatViewModel2) HermesEmptyState.viewModel2(KotlinClasses.of(ChatViewModel2.class), owner,
                                    MessageFormatter.viewModelFactory(ChatViewModel2.class, new ViewModelCreator(3), initializer),
                                    Renderer.creationExtras(owner), composer),
                            composer, 70);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 5, behavior settings: remembers callback 12 and initializer 11. Like cases 1 to
            // 4, it returns null from invoke when no store owner is present.
            case 5: {
                SettingsBehavior settingsBehavior = (SettingsBehavior) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(12);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueSupplier2 callback = (ValueSupplier2) remembered;
                    Object rememberedInit = composer.rememberedValue();
                    if (rememberedInit == empty) {
                        rememberedInit = new ViewModelInitLambda(11);
                        composer.updateRememberedValue(rememberedInit);
                    }
                    Action initializer = (Action) rememberedInit;
                    StoreOwner owner = LocalStoreOwner.current(composer);
                    if (owner == null) {
                        ErrorReporter.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return null;
                    }
                    BaseViewModel.behaviorSettings(callback,
                            (ChatViewModel2) HermesEmptyState.viewModel2(KotlinClasses.of(ChatViewModel2.class), owner,
                                    MessageFormatter.viewModelFactory(ChatViewModel2.class, new ViewModelCreator(3), initializer),
                                    Renderer.creationExtras(owner), composer),
                            composer, 70);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 6, vault settings: one remembered callback and no view-model lookup, so this
            // branch cannot return null. Null is passed as the second argument to the settings
            // content.
            case 6: {
                SettingsVault settingsVault = (SettingsVault) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(10);
                        composer.updateRememberedValue(remembered);
                    }
                    BaseViewModel.vaultSettings((ValueSupplier2) remembered, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 7, about settings: the same shape as case 6 with a different remembered
            // callback, and again null for the second argument.
            case 7: {
                SettingsAbout settingsAbout = (SettingsAbout) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(6);
                        composer.updateRememberedValue(remembered);
                    }
                    BaseViewModel.aboutSettings((ValueSupplier2) remembered, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 8, client certificates: a single remembered callback is the only input passed
            // to DelayHelper.clientCertificates.
            case 8: {
                ClientCertificatesScreen clientCertificatesScreen = (ClientCertificatesScreen) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(21);
                        composer.updateRememberedValue(remembered);
                    }
                    DelayHelper.clientCertificates((ValueSupplier2) remembered, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 9, landing: two remembered callbacks are read in this order and passed as the
            // first and third arguments, with null between them.
            case 9: {
                LandingScreen landingScreen = (LandingScreen) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(1 & changed, (changed & 17) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(13);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueSupplier2 primaryAction = (ValueSupplier2) remembered;
                    Object rememberedSecond = composer.rememberedValue();
                    if (rememberedSecond == empty) {
                        rememberedSecond = new ScreenCallbackLambda(14);
                        composer.updateRememberedValue(rememberedSecond);
                    }
                    LandingComposables.landing(primaryAction, null, (ValueSupplier2) rememberedSecond, composer, 390);
                    // Runs inside the same executed block as the landing content, so it is skipped
                    // along with that content whenever the composer skips the group.
                    ScreenEffects.apply(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Cases 10 to 16 receive a navigation key. They fold whether that key changed into the
            // flags before deciding whether to run.
            case 10: {
                ToolsetDetailKey toolsetDetailKey = (ToolsetDetailKey) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                // Record whether the key argument changed since the last composition.
                if ((changed & 6) == 0) {
                    // When neither bit 2 nor bit 4 is set, the caller has not said whether the key
                    // changed, so the composer is asked. Bit 8 picks changedInstance instead of
                    // changed; an unchanged key adds 2 and a changed key adds 4. Example: changed
                    // = 16 with an unchanged key becomes 18.
                    changed |= !((changed & 8) == 0 ? composer.changed(toolsetDetailKey) : composer.changedInstance(toolsetDetailKey)) ? 2 : 4;
                }
                // Mask 19 adds bit 2 to the earlier mask of 17, so the key's state now counts.
                // Unchanged key: 18 & 19 = 18, which passes false. Changed key: 20 & 19 = 16,
                // which differs from 18 and passes true.
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    // Name and label are read from the key on every run, so a changed key shows up
                    // in the detail screen right away.
                    String name = toolsetDetailKey.getName();
                    String label = toolsetDetailKey.getLabel();
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(15);
                        composer.updateRememberedValue(remembered);
                    }
                    // Only the callback is remembered; name and label are passed fresh each run,
                    // and null fills the fourth argument.
                    Node.toolsetDetail(name, label, (ValueSupplier2) remembered, null, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 11, memory provider detail: the same flag handling as case 10, with name and
            // label taken from the key and one remembered callback.
            case 11: {
                MemoryProviderDetailKey memoryProviderDetailKey = (MemoryProviderDetailKey) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if ((changed & 6) == 0) {
                    changed |= !((changed & 8) == 0 ? composer.changed(memoryProviderDetailKey) : composer.changedInstance(memoryProviderDetailKey)) ? 2 : 4;
                }
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    String name = memoryProviderDetailKey.getName();
                    String label = memoryProviderDetailKey.getLabel();
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(18);
                        composer.updateRememberedValue(remembered);
                    }
                    ScrollController.memoryProviderDetail(name, label, (ValueSupplier2) remembered, null, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 12, learning node detail: reads four fields from the key, including the boolean
            // pinned flag, and adds one remembered callback.
            case 12: {
                LearningNodeDetailKey learningNodeDetailKey = (LearningNodeDetailKey) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if ((changed & 6) == 0) {
                    changed |= !((changed & 8) == 0 ? composer.changed(learningNodeDetailKey) : composer.changedInstance(learningNodeDetailKey)) ? 2 : 4;
                }
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    String nodeId = learningNodeDetailKey.getNodeId();
                    String label = learningNodeDetailKey.getLabel();
                    String kind = learningNodeDetailKey.getKind();
                    boolean pinned = learningNodeDetailKey.getPinned();
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(19);
                        composer.updateRememberedValue(remembered);
                    }
                    UiStateKt.learningNodeDetail(nodeId, label, kind, pinned, (ValueSupplier2) remembered, null, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 13, group chat: only the group name comes from the key. Null fills the last two
            // optional arguments.
            case 13: {
                GroupChatKey groupChatKey = (GroupChatKey) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if ((changed & 6) == 0) {
                    changed |= !((changed & 8) == 0 ? composer.changed(groupChatKey) : composer.changedInstance(groupChatKey)) ? 2 : 4;
                }
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    String groupName = groupChatKey.getGroupName();
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(7);
                        composer.updateRememberedValue(remembered);
                    }
                    GroupChatComposables.groupChat(groupName, (ValueSupplier2) remembered, null, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 14, hosted room: room id, room name and the member-name list are passed exactly
            // as the key returns them, together with one remembered callback.
            case 14: {
                HostedRoomKey hostedRoomKey = (HostedRoomKey) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if ((changed & 6) == 0) {
                    changed |= !((changed & 8) == 0 ? composer.changed(hostedRoomKey) : composer.changedInstance(hostedRoomKey)) ? 2 : 4;
                }
                if (composer.shouldExecute(1 & changed, (changed & 19) != 18)) {
                    String roomId = hostedRoomKey.getRoomId();
                    String roomName = hostedRoomKey.getRoomName();
                    List<String> memberNames = hostedRoomKey.getMemberNames();
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(11);
                        composer.updateRememberedValue(remembered);
                    }
                    HostedRoomComposables.hostedRoom(roomId, roomName, memberNames, (ValueSupplier2) remembered, null, null, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 15, bot chat: the key supplies only the profile string, passed with one
            // remembered callback and two nulls.
            case 15: {
                BotScreenKey botScreenKey = (BotScreenKey) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if ((changed & 6) == 0) {
                    changed |= !((changed & 8) == 0 ? composer.changed(botScreenKey) : composer.changedInstance(botScreenKey)) ? 2 : 4;
                }
                if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                    String profile = botScreenKey.getProfile();
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(17);
                        composer.updateRememberedValue(remembered);
                    }
                    BotChatComposables.botChat(profile, (ValueSupplier2) remembered, null, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 16, kanban task detail: board slug and task id come from the key, and one
            // remembered callback is passed after them.
            case 16: {
                KanbanTaskDetailKey kanbanTaskDetailKey = (KanbanTaskDetailKey) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if ((changed & 6) == 0) {
                    changed |= !((changed & 8) == 0 ? composer.changed(kanbanTaskDetailKey) : composer.changedInstance(kanbanTaskDetailKey)) ? 2 : 4;
                }
                if (composer.shouldExecute(1 & changed, (changed & 19) != 18)) {
                    String boardSlug = kanbanTaskDetailKey.getBoardSlug();
                    String taskId = kanbanTaskDetailKey.getTaskId();
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(16);
                        composer.updateRememberedValue(remembered);
                    }
                    UiStateKt.kanbanTaskDetail(boardSlug, taskId, (ValueSupplier2) remembered, null, null, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 17, login: two remembered callbacks are read in this fixed order, then the same
            // ScreenEffects.apply call as in case 9 runs after the content.
            case 17: {
                AuthLoginScreen authLoginScreen = (AuthLoginScreen) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(1 & changed, (changed & 17) != 16)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ScreenCallbackLambda(3);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueSupplier2 primaryAction = (ValueSupplier2) remembered;
                    Object rememberedSecond = composer.rememberedValue();
                    if (rememberedSecond == empty) {
                        rememberedSecond = new ScreenCallbackLambda(4);
                        composer.updateRememberedValue(rememberedSecond);
                    }
                    StateFlowFactory2.authLogin(primaryAction, (ValueSupplier2) rememberedSecond, null, null, composer, 54);
                    ScreenEffects.apply(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 18: a section header whose text is looked up from a string resource through the
            // composer on every run.
            case 18: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Renderer.sectionHeader(ScrollController.string(R.string.system_sec_operations, composer), null, null, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Cases 19 to 25 each render one icon-and-label row. They differ only in the icon and
            // the string resource used.
            case 19: {
                RowItemScope scope = (RowItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    IconLabelRow.show(DiagnosticIcons.icon(), ScrollController.string(R.string.system_op_doctor, composer), 0L, 0L, false, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 20: {
                RowItemScope scope = (RowItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Built once and cached.
                    VectorIcon icon = NetworkRetryKt.verifiedUser;
                    // The static field is null until the first run gets here. Once the build below
                    // stores the icon, every later run of this branch goes straight to rendering.
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.VerifiedUser", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.fillType;
                        SolidFill fill = new SolidFill(ColorValues.black);
                        VectorPathBuilder path = new VectorPathBuilder(1, false);
                        // First subpath, traced: from (12,1) to (3,5), down 6 to (3,11), a curve
                        // ending 9 right and 12 down at (12,23), a curve ending at (21,11), up to
                        // (21,5), then by (-9,-4) back to (12,1) before closing.
                        path.moveTo(12.0f, 1.0f);
                        path.lineTo(3.0f, 5.0f);
                        path.verticalLineToRelative(6.0f);
                        path.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                        path.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                        path.lineTo(21.0f, 5.0f);
                        path.lineToRelative(-9.0f, -4.0f);
                        path.close();
                        // Second subpath, traced: (10,17) to (6,13), to (7.41,11.59), to
                        // (10,14.17), by (6.59,-6.59) to (16.59,7.58), to (18,9), then by (-8,8)
                        // back to (10,17).
                        path.moveTo(10.0f, 17.0f);
                        path.lineToRelative(-4.0f, -4.0f);
                        path.lineToRelative(1.41f, -1.41f);
                        path.lineTo(10.0f, 14.17f);
                        path.lineToRelative(6.59f, -6.59f);
                        path.lineTo(18.0f, 9.0f);
                        path.lineToRelative(-8.0f, 8.0f);
                        path.close();
                        // Both subpaths go in as a single path with the solid black fill, so they
                        // are drawn as one shape.
                        VectorBuilder.addPath(builder, path.nodes, 0, fill);
                        icon = builder.build();
                        // The icon is stored before use so that later runs skip the build.
                        NetworkRetryKt.verifiedUser = icon;
                    }
                    // The cached or newly built icon is shown with the security-audit label from
                    // resources.
                    IconLabelRow.show(icon, ScrollController.string(R.string.system_op_security_audit, composer), 0L, 0L, false, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 21: {
                RowItemScope scope = (RowItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Case 21 takes its icon from Renderer.updateIcon and pairs it with the
                    // update-skills label.
                    IconLabelRow.show(Renderer.updateIcon(), ScrollController.string(R.string.system_op_update_skills, composer), 0L, 0L, false, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 22: {
                RowItemScope scope = (RowItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Cases 19 and 22 share the DiagnosticIcons icon, and cases 23 and 24 share
                    // ExportIcons. Only the label resource tells these rows apart.
                    IconLabelRow.show(DiagnosticIcons.icon(), ScrollController.string(R.string.system_op_prompt_size, composer), 0L, 0L, false, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 23: {
                RowItemScope scope = (RowItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    IconLabelRow.show(ExportIcons.icon(), ScrollController.string(R.string.system_op_dump, composer), 0L, 0L, false, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 24: {
                RowItemScope scope = (RowItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    IconLabelRow.show(ExportIcons.icon(), ScrollController.string(R.string.system_op_config_migrate, composer), 0L, 0L, false, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 25: {
                RowItemScope scope = (RowItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(1 & changed, (changed & 17) != 16)) {
                    // Built once and cached.
                    VectorIcon icon = BackupIcons.cached;
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.Backup", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.fillType;
                        SolidFill fill = new SolidFill(ColorValues.black);
                        // Starts at (19.35,10.04). Absolute curves end at (12,4), (5.35,8.04) and
                        // (0,14). Relative steps then reach (6,20), (19,20), (24,15), and finally
                        // return to (19.35,10.04).
                        VectorPathBuilder path = MessageFormatter.pathFrom(19.35f, 10.04f);
                        path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                        path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                        path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                        path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                        path.horizontalLineToRelative(13.0f);
                        path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                        path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                        path.close();
                        // Second subpath, traced: (14,13) down 4 to (14,17), left 4 to (10,17), up
                        // 4 to (10,13), to x = 7 at (7,13), by (5,-5) to (12,8), by (5,5) to
                        // (17,13), then left 3 back to (14,13).
                        path.moveTo(14.0f, 13.0f);
                        path.verticalLineToRelative(4.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(-4.0f);
                        path.horizontalLineTo(7.0f);
                        path.lineToRelative(5.0f, -5.0f);
                        path.lineToRelative(5.0f, 5.0f);
                        path.horizontalLineToRelative(-3.0f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, 0, fill);
                        icon = builder.build();
                        BackupIcons.cached = icon;
                    }
                    IconLabelRow.show(icon, ScrollController.string(R.string.system_op_backup_create, composer), 0L, 0L, false, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 26: a section title for the approved-pairing list, with its text taken from a
            // string resource.
            case 26: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(1 & changed, (changed & 17) != 16)) {
                    NetworkRetryKt.sectionTitle(ScrollController.string(R.string.pairing_sec_approved, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 27: an empty-state message placed inside a full-width box padded by 24 units on
            // every side.
            case 27: {
                ColumnContentScope scope = (ColumnContentScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    UiModifier modifier = LayoutHelpers.padding(SizeModifiers.fillMaxWidth(ModifierRoot.EMPTY, 1.0f), 24.0f);
                    LayoutPolicy policy = BoxLayouts.measurePolicy(NodeProperties.defaultAlignment, false);
                    // Folds the long composite key into an int as the upper 32 bits XOR the lower
                    // 32 bits. Example: a key of 5 has zero upper bits and gives 5.
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValues locals = composer.currentLocals();
                    // Locals and the materialized modifier are captured before the node starts,
                    // then applied below as properties of that node.
                    UiModifier materialized = UiStateKt.materializeModifier(composer, modifier);
                    // Emit a layout node and apply its properties.
                    composer.startReusableNode();
                    // On the first composition the node is created with LayoutNode.CONSTRUCTOR. On
                    // later compositions the existing node is reused, and only the setters below
                    // update it.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The setters run between startReusableNode and endNode, so they apply to this
                    // box rather than to a parent or sibling.
                    NodeUpdater.set(NodeProperties.measurePolicySetter, composer, policy);
                    NodeUpdater.set(NodeProperties.localsSetter, composer, locals);
                    // Boxed to Integer because the setter takes an object value.
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeProperties.keyHashSetter, composer, keyHashValue);
                    NodeUpdater.updateKeyHash(composer);
                    NodeUpdater.set(NodeProperties.modifierSetter, composer, materialized);
                    // The text is emitted before endNode, so it becomes the box's child. Its color
                    // is the theme's secondaryColor and its style is the body style, both read
                    // from composition locals each run.
                    String message = ScrollController.string(R.string.pairing_empty_approved, composer);
                    TextAppearance style = ((TypeScale) composer.consume(LocalTypeScale.KEY)).bodyStyle;
                    Texts.text(message, null, ((ThemeColors) composer.consume(LocalThemeColors.KEY)).secondaryColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 131066);
                    // Closes the node opened by startReusableNode. The start and end calls must
                    // stay paired, and all children must be emitted between them.
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Case 28 hands off to renderPlaceholder and returns its Unit directly, without
            // reaching the final return.
            case 28:
                return renderPlaceholder(obj, obj2, obj3);
            // Every index outside 0 to 28 lands here and renders the retry-upload label from
            // string resources inside a row scope.
            default: {
                RowItemScope scope = (RowItemScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    Texts.text(ScrollController.string(R.string.chat_pending_retry_upload, composer), null, 0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Reached after each break. Only the null returns in cases 1 to 5 and the case 28 hand-off
        // leave invoke earlier.
        return Unit.INSTANCE;
    }
}
