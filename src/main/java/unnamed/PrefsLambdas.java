package unnamed;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Certificate binding actions chosen by $r8$classId. Variant 9 checks that the CA an origin is
 * restricted to is still installed; variant 13 saves the client certificate aliases (secure
 * origin URL to KeyChain alias) that a BindingStore holds.
 */
public class PrefsLambdas implements xb2 {
    public final int $r8$classId;

    public PrefsLambdas(int classId, byte unused) {
        this.$r8$classId = classId;
    }

    /**
     * Variant 9 gets an origin's binding (whether it is bound, and its CA alias) and throws when
     * that CA is gone. Variant 13 gets the bindings and tokens: bindings are saved, replacing what
     * was stored; the cache tokens stay in memory.
     */
    @Override
    public Object n(Object bindings, Object tokens) {
        if ($r8$classId == 9) {
            if ((Boolean) bindings && tokens != null) {
                CertHolder.androidCa((String) tokens);
            }
            return dt6.a;
        }
        SharedPreferences.Editor editor = CertificateRegistry.app.getSharedPreferences("client_certificate_aliases", 0).edit().clear();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) bindings).entrySet()) {
            // HermesControlApp reads an empty alias back as none.
            String alias = (String) entry.getValue();
            editor.putString((String) entry.getKey(), alias == null ? "" : alias);
        }
        if (!editor.commit()) {
            throw new IllegalStateException("Could not save the client certificate aliases");
        }
        return dt6.a;
    }
}
