package unnamed;

import android.os.Build;

import com.brilevik.hermesdroid.PluginsScreen;
import com.brilevik.hermesdroid.ProfilesScreen;
import com.brilevik.hermesdroid.ProjectsScreen;
import com.brilevik.hermesdroid.ProvidersScreen;
import com.brilevik.hermesdroid.data.model.PluginsHubProviders;
import com.brilevik.hermesdroid.data.model.PluginsHubResponse;
import com.brilevik.hermesdroid.data.model.PortalResponse;
import com.brilevik.hermesdroid.data.model.ProfileInfo;
import com.brilevik.hermesdroid.data.model.ProfilesResponse;
import com.brilevik.hermesdroid.data.model.ProjectInfo;
import com.brilevik.hermesdroid.data.model.ProjectsListResponse;
import com.brilevik.hermesdroid.data.model.ProviderLimit;
import com.brilevik.hermesdroid.data.model.ProviderUsage;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one value per selector when a() is called, returning serializers, descriptors, state
 * holders, lists or a random number.
 */
public final class ModuleFactory implements hb2 {
    public final int selector;

    public ModuleFactory(int i) {
        this.selector = i;
    }

    @Override
    public final Object a() {
        // Selectors 0 to 28 each return a fixed kind of value, and any other selector, including a
        // negative one, gets u95.a. Cases that construct objects build a new one on every call.
        switch (this.selector) {
            case 0:
                return PluginsHubProviders.childSerializer();
            case 1:
                return PluginsHubProviders.secondChildSerializer();
            case 2:
                return PluginsHubResponse.childSerializer();
            case 3:
                return PluginsHubResponse.secondChildSerializer();
            case 4:
                // Cases 4 and 15 build the same kind of object from g56.a, and case 6 does the
                // same from is4.a.
                return new oq(g56.a, 0);
            case 5:
                return PluginsScreen.createDescriptor();
            case 6:
                return new oq(is4.a, 0);
            case 7:
                return PortalResponse.childSerializer();
            case 8:
                // Cases 8, 11 and 16 each pair a fully qualified serial name with its singleton
                // params object and no annotations.
                return new sx1("com.example.hermesdroid.data.ws.contract.ProcessStopParams", ProcessStopParams.INSTANCE, new Annotation[0]);
            case 9:
                return ProfileInfo.secondChildSerializer();
            case 10:
                return ProfileInfo.childSerializer();
            case 11:
                return new sx1("com.example.hermesdroid.data.ws.contract.ProfilesListParams", ProfilesListParams.INSTANCE, new Annotation[0]);
            case 12:
                return ProfilesResponse.childSerializer();
            case 13:
                return ProfilesScreen.createDescriptor();
            case 14:
                return ProjectInfo.folderListSerializer();
            case 15:
                return new oq(g56.a, 0);
            case 16:
                return new sx1("com.example.hermesdroid.data.ws.contract.ProjectsListParams", ProjectsListParams.INSTANCE, new Annotation[0]);
            case 17:
                return ProjectsListResponse.projectListSerializer();
            case 18:
                return ProjectsScreen.serializerDescriptor();
            case 19:
                // Cases 19 and 28 pass an initial value to xn3.U: an empty string here and
                // Boolean.FALSE in case 28.
                return xn3.U("");
            case 20:
                return ProviderLimit.childSerializer();
            case 21:
                return ProviderUsage.childSerializer();
            case 22:
                return ProvidersScreen.serializerDescriptor();
            case 23:
                // Wraps an ok built with a start value of 0.0f and uw2.J1 in b35.
                return new b35(new ok(Float.valueOf(0.0f), uw2.J1, null, 12));
            case 24:
                // Sorts the list held by wm5.a with Comparator2(22) and adds one sg4 per element,
                // each pairing a new y64 factory with the eu6 class. getClass() throws on a null
                // element.
                List sortedTargets = ot0.R0((Iterable) (List) wm5.a.getValue(), new Comparator2(22));
                ArrayList arrayList = new ArrayList();
                for (Object obj : sortedTargets) {
                    ((xa4) obj).getClass();
                    y64 factory = new y64(new ValueSupplier(29));
                    kotlin.reflect.KClass type = m75.a(eu6.class);
                    arrayList.add(new sg4(factory, type));
                }
                return arrayList;
            case 25:
                // Sorts the list held by wm5.b with Comparator2(23) and adds one entry per
                // element: a kl on API level 28 or higher, a te2 below that.
                List sortedDecoders = ot0.R0((Iterable) (List) wm5.b.getValue(), new Comparator2(23));
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : sortedDecoders) {
                    ((ve2) obj2).getClass();
                    arrayList2.add(Build.VERSION.SDK_INT >= 28 ? new kl() : new te2());
                }
                return arrayList2;
            case 26:
                // Returns null after reading kg1.v0.
                v15 value = kg1.v0;
                return null;
            case 27:
                // Each call returns a new pseudo-random value in [0.0, 1.0).
                return Double.valueOf(Math.random());
            case 28:
                return xn3.U(Boolean.FALSE);
            default:
                return u95.a;
        }
    }
}
