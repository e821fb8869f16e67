/*
 * Video sink backed by a jx6 renderer and a qx6 frame queue. m accepts a frame: it appends the
 * frame to pendingFrames, stores its timestamp in the queue's growable ring buffer and posts a b0
 * to executor. q advances the queue, and o flushes it. f records format, size and position changes
 * so that they take effect from the frame after the last queued one. The value
 * -9223372036854775807L marks a timestamp that has not been set. g, p and u throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoRendererSink implements wx6 {
   public final kx6 clock;
   public final qx6 frameQueue;
   public final jx6 renderer;
   public final z32 frameTimer;
   public final ArrayDeque pendingFrames;
   public w92 format;
   public long lastPositionUs;
   public Surface surface;
   public ux6 releaseTime;
   public Executor executor;
   public hx6 listener;

   public VideoRendererSink(jx6 renderer, kx6 clock, h96 config) {
      this.renderer = renderer;
      this.clock = clock;
      // The config is stored on the renderer before frameTimer and frameQueue are built around it.
      renderer.k = config;
      this.frameTimer = new z32(new f8(renderer, 8));
      this.frameQueue =
         new qx6(
            new gu2(this), renderer, clock, this.frameTimer
         );
      this.pendingFrames = new ArrayDeque();
      v92 builder = new v92();
      this.format = new w92(builder);
      // lastPositionUs starts at the unset value, so the first f call with a real position records
      // it.
      this.lastPositionUs = -9223372036854775807L;
      this.releaseTime = ux6.a;
      this.executor = new jk1(0);
      this.listener = new kk1();
   }

   @Override
   public void a() {
   }

   @Override
   public Surface b() {
      Surface s = this.surface;
      // getClass() throws NullPointerException when no surface has been set by v, or after k has
      // cleared it.
      s.getClass();
      return s;
   }

   @Override
   public boolean c() {
      qx6 q = this.frameQueue;
      long k = q.k;
      // Returns true only after h has set k and the queue's j has reached it; m resets k, so a
      // newly queued frame makes this false again.
      return k != -9223372036854775807L && q.j == k;
   }

   @Override
   public void d() {
      this.clock.b();
      jx6 r = this.renderer;
      r.d = false;
      r.h = -9223372036854775807L;
      px6 state = r.b;
      state.d = false;
      lx6 helper = state.c;
      if (helper != null) {
         helper.b();
      }
      state.a();
   }

   @Override
   public void e() {
      this.clock.b();
      this.renderer.d();
   }

   @Override
   public void f(w92 videoFormat, long posUs, int frameRate, List list) {
      xn3.D(list.isEmpty());
      int outWidth = videoFormat.w;
      int outHeight = videoFormat.x;
      w92 oldFormat = this.format;
      qx6 q = this.frameQueue;
      // A size change is recorded against the next timestamp: with a last queued time of 33366 it
      // applies from 33367, and with nothing queued it applies from 0.
      if (outWidth != oldFormat.w || outHeight != oldFormat.x) {
         l60 sizes = q.d;
         long lastTimestamp = q.i;
         long position = lastTimestamp == -9223372036854775807L ? 0L : lastTimestamp + 1L;
         sizes.a(new xx6(outWidth, outHeight), position);
      }

      float pixelWidthHeightRatio = videoFormat.B;
      // A new pixel aspect ratio resets frameTimer's counters and state before c() is called on
      // it.
      if (pixelWidthHeightRatio != this.format.B) {
         z32 t = this.frameTimer;
         t.f = pixelWidthHeightRatio;
         t.a.c();
         t.b.c();
         t.c = false;
         t.d = -9223372036854775807L;
         t.e = 0;
         t.c();
      }

      this.format = videoFormat;
      if (posUs != this.lastPositionUs) {
         // With an empty ring buffer, the position applies at once through q.b.e(frameRate) and
         // q.m. Otherwise it waits in q.e, keyed to the next timestamp, or to
         // -4611686018427387904L when nothing is queued.
         if (q.f.p == 0) {
            q.b.e(frameRate);
            q.m = posUs;
         } else {
            l60 e = q.e;
            long value = q.i;
            long position = value == -9223372036854775807L ? -4611686018427387904L : value + 1L;
            e.a(posUs, position);
         }

         this.lastPositionUs = posUs;
      }
   }

   @Override
   public void g(long positionUs) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void h() {
      qx6 q = this.frameQueue;
      // With nothing queued, i and j become Long.MIN_VALUE, so k equals j right away and c()
      // reports true; otherwise k is the last queued time.
      if (q.i == -9223372036854775807L) {
         q.i = Long.MIN_VALUE;
         q.j = Long.MIN_VALUE;
      }

      q.k = q.i;
   }

   @Override
   public void i(int frameRate) {
      px6 x = this.renderer.b;
      if (x.i != frameRate) {
         x.i = frameRate;
         x.c(true);
      }
   }

   @Override
   public boolean isInitialized() {
      return true;
   }

   @Override
   public void j(float f) {
      this.renderer.g(f);
   }

   @Override
   public void k() {
      this.surface = null;
      this.renderer.f(null);
   }

   @Override
   public void l(yr3 i) {
      // Setting a release time also replaces the executor that m posts to with tm1.INSTANCE.
      this.releaseTime = i;
      this.executor = tm1.INSTANCE;
   }

   @Override
   public boolean m(long frameTimeUs, zr3 frame) {
      this.pendingFrames.add(frame);
      qx6 q = this.frameQueue;
      ex f = q.f;
      if (f.p == ((long[])f.r).length) {
         // Grow the ring buffer, unwrapping its contents to the front.
         int newCapacity = ((long[])f.r).length << 1;
         // A negative doubled length means int overflow; w64.u() is called and the frame's
         // timestamp is not stored.
         if (newCapacity < 0) {
            w64.u();
            return false;
         }

         long[] newArray = new long[newCapacity];
         // Here n is the head index. Entries from n to the end move first, then the entries before
         // n follow them. For example, length 4 with head 1 copies slots 1-3 to 0-2 and slot 0 to
         // 3; afterwards the head is 0, the tail is p-1 and the mask is 7.
         int size = ((long[])f.r).length;
         int capacity = f.n;
         int tailElements = size - capacity;
         System.arraycopy((long[])f.r, capacity, newArray, 0, tailElements);
         System.arraycopy((long[])f.r, 0, newArray, tailElements, capacity);
         f.n = 0;
         f.o = f.p - 1;
         f.r = newArray;
         f.q = newCapacity - 1;
      }

      // The tail advances with & q, which wraps correctly while q is the length minus one and the
      // length is a power of two; for example, tail 7 with mask 7 wraps to 0.
      int index = f.o = f.o + 1 & f.q;
      ((long[])f.r)[index] = frameTimeUs;
      ++f.p;
      q.i = frameTimeUs;
      // k returns to unset, so c() stays false until h marks the end again.
      q.k = -9223372036854775807L;
      this.executor.execute(new b0(this, 15));
      return true;
   }

   @Override
   public boolean n(w92 videoFormat) {
      return true;
   }

   @Override
   public void o(boolean resetRenderer) {
      // A renderer reset clears its timing fields and lowers e to at most 1.
      if (resetRenderer) {
         jx6 r = this.renderer;
         r.b.b();
         r.f = -9223372036854775807L;
         r.e = Math.min(r.e, 1);
         r.h = -9223372036854775807L;
         r.m = false;
      }

      this.clock.b();
      qx6 q = this.frameQueue;
      l60 c = q.d;
      ex f = q.f;
      // The ring buffer is emptied by resetting its indexes alone; old values stay in the array
      // until later writes overwrite them.
      f.n = 0;
      f.o = -1;
      f.p = 0;
      q.i = -9223372036854775807L;
      q.j = -9223372036854775807L;
      q.k = -9223372036854775807L;
      l60 e = q.e;
      // Only the newest pending position in q.e survives the flush, and it becomes q.m.
      if (e.s() > 0) {
         xn3.u(e.s() > 0);

         while (e.s() > 1) {
            e.n();
         }

         Object i = e.n();
         i.getClass();
         q.m = (Long)i;
      }

      // Likewise, only the newest pending size remains; it is re-added at position 0 so that it
      // applies to the first frame after the flush.
      if (c.s() > 0) {
         xn3.u(c.s() > 0);

         while (c.s() > 1) {
            c.n();
         }

         Object i = c.n();
         i.getClass();
         c.a((xx6)i, 0L);
      }

      this.pendingFrames.clear();
   }

   @Override
   public void p(List list) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void q(long timeUs, long disableDecodeOnlyUntilPositionUs) throws vx6 {
      try {
         // A cz1 thrown by the queue is rethrown as vx6 together with the current format.
         this.frameQueue.a(timeUs, disableDecodeOnlyUntilPositionUs);
      } catch (cz1 e) {
         throw new vx6(e, this.format);
      }
   }

   @Override
   public void r(boolean enable) {
      this.renderer.c(enable);
   }

   @Override
   public boolean s(boolean frameToRender) {
      return this.renderer.b(frameToRender);
   }

   @Override
   public void t(hx6 l) {
      this.listener = l;
   }

   @Override
   public void u() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void v(Surface s, iv5 size) {
      this.surface = s;
      this.renderer.f(s);
   }

   @Override
   public void w() {
      jx6 r = this.renderer;
      // Moves e from 0 to 1 and leaves any other value alone.
      if (r.e == 0) {
         r.e = 1;
      }
   }
}
