/*
 * Three-argument function reference whose caseIndex selects one of seven bodies, each casting the
 * stored receiver and the arguments to the types that body expects. The ChatViewModel constructor
 * fixes case 4 and the Object constructor case 5. The general constructor takes the case as its
 * last argument, so the receiver passed must match the chosen case or the cast fails. Bodies
 * either launch work and return Unit, pass a suspend call's result through, or build a value.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RespondToConnectionFunction extends FunctionReferenceBase implements ThreeArgFunction {
    public final int caseIndex;

    /**
     * Reference to respondToConnection(String, Map, boolean) on a ChatViewModel, handled by case
     * 4.
     */
    public RespondToConnectionFunction(ChatViewModel chatViewModel) {
        super(3, chatViewModel, ChatViewModel.class, "respondToConnection", "respondToConnection(Ljava/lang/String;Ljava/util/Map;Z)V", 0, 0);
        this.caseIndex = 4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int caseIndex = this.caseIndex;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (caseIndex) {
            case 0: {
                String str = (String) obj;
                Map map = (Map) obj2;
                // Unboxing obj3 means a null flag throws NullPointerException, as do a null str or
                // map through getClass.
                boolean z = (Boolean) obj3;
                str.getClass();
                map.getClass();
                ConnectorViewModel connectorViewModel = (ConnectorViewModel) receiver;
                connectorViewModel.getClass();
                connectorViewModel.launch(new ConnectionResponseBlock(connectorViewModel, str, map, z, null));
                return unit;
            }
            case 1: {
                KeyStoreManager keyStoreManager = (KeyStoreManager) obj;
                String str = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                ((CertValidator) receiver).getClass();
                // An invalid str only shows a message and returns null. Otherwise a certificate
                // spec is built from the key store's private key and chain when it reports a
                // certificate.
                if (CertValidator.isValid(str, null, null)) {
                    CertHolder certHolder = CertHolder.INSTANCE;
                    keyStoreManager.getClass();
                    CertHolderSpec certHolderSpec;
                    if (keyStoreManager.hasCertificate()) {
                        certHolderSpec = new CertHolderSpec(keyStoreManager.privateKey, keyStoreManager.certificateChain);
                    } else {
                        certHolderSpec = null;
                    }
                    if (certHolderSpec != null) {
                        Object result = SkillOps.execute(keyStoreManager, CertHolder.of(certHolderSpec), new CertFallback(new ErrorMapper(str, 4), new StringTask(str, 15), new StringTask(str, 16)), continuation);
                        // COROUTINE_SUSPENDED is returned as is so the caller suspends, and any
                        // other value becomes Unit.
                        if (result != coroutineSingletons) {
                            result = unit;
                        }
                        if (result == coroutineSingletons) {
                            unit = result;
                        }
                        return unit;
                    }
                    // With no certificate in the key store, Errors.illegalState is called with
                    // this message.
                    Errors.illegalState("Required value was null.");
                } else {
                    UiMessages.show("Client certificate is unavailable");
                }
                return null;
            }
            case 2: {
                Uri uri = (Uri) obj;
                long jLongValue = ((Number) obj2).longValue();
                Continuation continuation = (Continuation) obj3;
                return ((AttachmentSource) receiver).open(uri, jLongValue, continuation);
            }
            case 3: {
                String str = (String) obj;
                String str2 = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                Object result = RemoteSource.fetch((RemoteSource) receiver, str, str2, continuation);
                // As in case 1, a suspended marker passes through and any finished result is
                // reported as Unit.
                return result == coroutineSingletons ? result : unit;
            }
            case 4: {
                String str = (String) obj;
                Map map = (Map) obj2;
                boolean z = (Boolean) obj3;
                str.getClass();
                map.getClass();
                ChatViewModel chatViewModel = (ChatViewModel) receiver;
                chatViewModel.getClass();
                // The response runs in a coroutine launched in the ChatViewModel's viewModelScope,
                // so invoke returns Unit before it finishes.
                CoroutineBuilders.launch(CoroutineScopes.viewModelScope(chatViewModel), null, null, new RespondToConnectionBlock(chatViewModel, str, map, z, null, 1), 3);
                return unit;
            }
            case 5: {
                String str = (String) obj;
                String str2 = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                // Returns estimateTask's result directly, which may be COROUTINE_SUSPENDED.
                return ((KanbanBoardViewModel) receiver).estimateTask(str, str2, continuation);
            }
            // Builds ContentValues for a new download entry: display name and MIME type from the
            // two strings, a fixed relative path under Download, and is_pending set to 1.
            default: {
                String str = (String) obj;
                String str2 = (String) obj2;
                Long size = (Long) obj3;
                str.getClass();
                str2.getClass();
                ((DownloadStore) receiver).getClass();
                ContentValues values = new ContentValues();
                values.put("_display_name", str);
                values.put("mime_type", str2);
                // Size is recorded only when known and positive: null or 0 leaves _size out, while
                // 2048 is stored.
                if (size != null && size > 0L) {
                    values.put("_size", size);
                }
                values.put("relative_path", "Download/Hermes");
                values.put("is_pending", Integer.valueOf(1));
                return values;
            }
        }
    }

    /**
     * General form: the first seven arguments go to FunctionReferenceBase, and i4 picks the body
     * in invoke.
     */
    public RespondToConnectionFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.caseIndex = i4;
    }

    /**
     * Binds a KanbanBoardViewModel receiver and selects case 5.
     */
    public RespondToConnectionFunction(Object obj) {
        super(3, obj, KanbanBoardViewModel.class, "estimateNewTask", "estimateNewTask(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        this.caseIndex = 5;
    }
}
