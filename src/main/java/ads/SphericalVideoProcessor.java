/*
 * Runs as its own thread that renders a spherical (equirectangular) video texture onto
 * outputTexture, turned by device orientation. run builds an EGL/GLES2 context on this thread,
 * compiles the shaders and creates the SurfaceTexture that video frames are fed into. It then
 * releases readyLatch so getSurfaceTexture can hand that texture out, and loops drawing one quad
 * per pass. onFrameAvailable, setViewSize, wakeUp and requestStop are called from other threads
 * and talk to the loop only through lock plus wait/notify. outputTexture must be set before
 * start(), or run exits at once.
 */
package ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Renders a spherical texture to a GL surface.
 */
@KeepAnnotation
@TargetApi(14)
public final class SphericalVideoProcessor extends Thread implements SurfaceTexture.OnFrameAvailableListener, FrameSignal
{
   /**
    * The four vertices in our vertex buffer. These form a quad.
    */
   private static final float[] quadVertices =
         { -1.0f, -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f};


   /**
    * Guards pendingFrames, the view size, viewportDirty and stopRequested. It is also the monitor
    * the render loop waits on and every external call notifies.
    */
   final private Object lock;
   /**
    * Created only after EGL and shader setup succeed, and set back to null when the loop ends, so
    * it is non-null only while rendering is possible.
    */
   private SurfaceTexture surfaceTexture;
   
   /* package */ SurfaceTexture outputTexture;/* package */ float pitch;
   /**
    * Volatile because the render loop reads it outside the lock. Set by setViewSize and consumed
    * after the next buffer swap.
    */
   private volatile boolean viewportDirty;
   
   /* package */ int viewWidth;/* package */ int viewHeight;
   /**
    * Checked at the top of each loop pass and again under the lock before waiting, so a stop can't
    * be missed while the loop goes to sleep.
    */
   private volatile boolean stopRequested;
   
   private EGL10 egl;
   private EGLDisplay eglDisplay;
   private EGLContext eglContext;
   private EGLSurface eglSurface;

   /**
    * 12 floats at 4 bytes each need a 48-byte buffer. It must be direct and in native order so
    * glVertexAttribPointer can read it from native code.
    */
   private FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(quadVertices.length << 2).order(ByteOrder.nativeOrder())
         .asFloatBuffer();
   private int shaderProgram;
   private int viewMatrixLocation;
   
   /**
    * Incremented from the frame-available callback and decremented here, both under the lock;
    * each count means one updateTexImage call is still owed.
    */
   private int pendingFrames;
   /**
    * Counted down on each of run's three setup outcomes (no output texture, success, EGL or shader
    * failure), so waiters in getSurfaceTexture are released in those cases.
    */
   private final CountDownLatch readyLatch;
   private final OrientationTracker orientationTracker;
   /**
    * All 3x3 matrices here are row-major, as multiplyMatrices and the setRotation helpers index
    * them. They are reused each frame to avoid allocating in the loop.
    */
   private final float[] deviceRotation = new float[9];
   private final float[] tiltMatrix = new float[9];
   private final float[] yawTiltMatrix = new float[9];
   private final float[] headingMatrix = new float[9];
   private final float[] pitchMatrix = new float[9];
   private final float[] yawMatrix = new float[9];
   private final float[] finalMatrix = new float[9];
   
   /**
    * NaN means no sensor reading has been seen yet; the first reading replaces it once and it is
    * never recomputed afterwards.
    */
   private float initialYaw = Float.NaN;
   /* package */ float yawOffset;/**
    * Creates a new renderer together with its {@link OrientationTracker}.
    *
    * @param context Your app's Context.
    */
   public SphericalVideoProcessor(Context context)
   {
      super("SphericalVideoProcessor");
      ((Buffer)vertexBuffer.put(quadVertices)).position(0);
      // The tracker gets this renderer as its frameSignal so it can call wakeUp and get a frame
      // redrawn.
      orientationTracker = new OrientationTracker(context);
      orientationTracker.frameSignal = this;
      readyLatch = new CountDownLatch(1);
      lock = new Object();
   }

   @Override
   public final void run()
   {
      // Without a target window there is nothing to render to. The latch is still released so no
      // caller stays blocked.
      if (this.outputTexture == null)
      {
         AdLog.error("SphericalVideoProcessor started with no output texture.");
         this.readyLatch.countDown();
         return;
      }
            
      // Each EGL step runs only if the previous one succeeded; eglReady ends true only if display,
      // config, context and surface all worked and the context was made current.
      this.egl = (EGL10)EGLContext.getEGL();
      this.eglDisplay = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
      boolean eglReady = false;
      if (this.eglDisplay != EGL10.EGL_NO_DISPLAY)
      {
         int[] version = new int[2];
         if (this.egl.eglInitialize(this.eglDisplay, version))
         {
            EGLConfig eglConfig = null;
            int[] configCounts = new int[1];
            EGLConfig[] configs = new EGLConfig[1];
            // Asks for a GLES2-capable config with 8-bit red, green and blue channels and a 16-bit
            // depth buffer; a single match is enough.
            int[] eglAttributes =
                  { 
                     EGL10.EGL_RENDERABLE_TYPE, 
                     EGL14.EGL_OPENGL_ES2_BIT,
                     EGL10.EGL_RED_SIZE, 8,
                     EGL10.EGL_GREEN_SIZE, 8,
                     EGL10.EGL_BLUE_SIZE, 8,
                     EGL10.EGL_DEPTH_SIZE, 16,
                     EGL10.EGL_NONE
                  };
            if (this.egl.eglChooseConfig(eglDisplay, eglAttributes, configs, 1, configCounts) && (configCounts[0] > 0))
               eglConfig = configs[0];

            if (eglConfig != null)
            {
               // Client version 2 matches the GLES2 shaders below.
               int[] contextAttributes = { EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE };
               this.eglContext = this.egl.eglCreateContext(this.eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT,
                     contextAttributes);
               if ((this.eglContext != null) && (this.eglContext != EGL10.EGL_NO_CONTEXT))
               {
                  // Create window surface
                  this.eglSurface = this.egl
                        .eglCreateWindowSurface(this.eglDisplay, eglConfig, this.outputTexture, null);
                  // eglMakeCurrent binds the context to this thread, so every later GL call,
                  // including updateTexImage, has to happen inside run.
                  if (((this.eglSurface != null) && (this.eglSurface != EGL10.EGL_NO_SURFACE))
                        && this.egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext))
                  {
                     eglReady = true;
                  }
               }
            }
         }
      }
      
      int fragmentShader;
      // A shader source from settings is used only when it differs from the setting's default
      // value; otherwise the built-in source is compiled. The default vertex shader passes the
      // quad position through unchanged as pos.
      int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER,
            !(((String)MobileAds.getAdOverlayProvider().getSetting(AppSettings2.VERTEX_SHADER))
                  .equals(AppSettings2.VERTEX_SHADER.defaultValue)) ? (String)MobileAds.getAdOverlayProvider().getSetting(AppSettings2.VERTEX_SHADER)
            : "attribute highp vec3 aPosition;"
            + "varying vec3 pos;"
            + "void main() {" 
            + "  gl_Position = vec4(aPosition, 1.0);"
            + "  pos = aPosition;" 
            + "}"); 
      // 0 from compileShader means failure; the fragment shader is skipped then, and the zero
      // carries through to the program check.
      if (vertexShader != 0) 
      {
         // The default fragment shader turns each screen point into a view ray scaled by tan of
         // the field-of-view uniforms, rotates it by uVMat and normalizes it. It then maps it to
         // texture coordinates u = 0.5 + atan(x, -z)/(2π) and v = acos(y)/π. Looking straight down
         // -z samples u = 0.5, the middle of the frame.
         fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER,
               !(((String)MobileAds.getAdOverlayProvider().getSetting(AppSettings2.FRAGMENT_SHADER))
                     .equals(AppSettings2.FRAGMENT_SHADER.defaultValue)) ? (String)MobileAds.getAdOverlayProvider().getSetting(AppSettings2.FRAGMENT_SHADER)
               : "#extension GL_OES_EGL_image_external : require\n" +
               "#define INV_PI 0.3183\n" +
               "precision highp float;" +
               "varying vec3 pos;" +
               "uniform samplerExternalOES uSplr;" +
               "uniform mat3 uVMat;" +
               "uniform float uFOVx;" +
               "uniform float uFOVy;" +
               "void main() {" +
               "  vec3 ray = vec3(pos.x * tan(uFOVx), pos.y * tan(uFOVy), -1);" +
               "  ray = (uVMat * ray).xyz;" +
               "  ray = normalize(ray);" +
               "  vec2 texCrd = vec2(" +
               "    0.5 + atan(ray.x, - ray.z) * INV_PI * 0.5, acos(ray.y) * INV_PI);" +
               "  gl_FragColor = vec4(texture2D(uSplr, texCrd).xyz, 1.0);" +
               "}"); 
      }
      else
         fragmentShader = 0;

      int shaderProgram = 0;
      // A program is built only when both shaders compiled; a link failure logs the info log,
      // deletes the program and leaves shaderProgram at 0.
      if (fragmentShader != 0) 
      {
         shaderProgram = GLES20.glCreateProgram();
         checkGlError("createProgram");
         if (shaderProgram != 0) 
         {
            GLES20.glAttachShader(shaderProgram, vertexShader);
            checkGlError("attachShader");
            GLES20.glAttachShader(shaderProgram, fragmentShader);
            checkGlError("attachShader");
            GLES20.glLinkProgram(shaderProgram);
            checkGlError("linkProgram");
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(shaderProgram, GLES20.GL_LINK_STATUS, linkStatus, 0);
            checkGlError("getProgramiv");
            if (linkStatus[0] != GLES20.GL_TRUE) 
            {
               Log.e("SphericalVideoRenderer", "Could not link program: ");
               Log.e("SphericalVideoRenderer", GLES20.glGetProgramInfoLog(shaderProgram));
               GLES20.glDeleteProgram(shaderProgram);
               checkGlError("deleteProgram");
               shaderProgram = 0;
            } 
            else 
            {
               GLES20.glValidateProgram(shaderProgram);
               checkGlError("validateProgram");
            }
         }
      }
      this.shaderProgram = shaderProgram;
      GLES20.glUseProgram(this.shaderProgram);
      checkGlError("useProgram");

      int vertexLocation = GLES20.glGetAttribLocation(this.shaderProgram, "aPosition");
      // Three floats per vertex, with a 12-byte stride (3 × 4 bytes) between vertices.
      GLES20.glVertexAttribPointer(vertexLocation, 3, GLES20.GL_FLOAT, false, 12, this.vertexBuffer);
      checkGlError("vertexAttribPointer");
      GLES20.glEnableVertexAttribArray(vertexLocation);
      checkGlError("enableVertexAttribArray");
      
      // The texture is bound as GL_TEXTURE_EXTERNAL_OES because the SurfaceTexture created below
      // writes video frames into it. Linear filtering and edge clamping avoid sampling across the
      // texture edges.
      int[] textureName = new int[1];
      GLES20.glGenTextures(1, textureName, 0);
      checkGlError("genTextures");
      int textureHandle = textureName[0];
      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureHandle);
      checkGlError("bindTextures");
      GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
      checkGlError("texParameteri");
      GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
      checkGlError("texParameteri");
      GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      checkGlError("texParameteri");
      GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      checkGlError("texParameteri"); 
      
      // Starts from the identity view; the loop overwrites uVMat on every frame.
      this.viewMatrixLocation = GLES20.glGetUniformLocation(this.shaderProgram, "uVMat");
      float[] viewMatrix =
            { 1.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 
            0.0f, 0.0f, 1.0f 
            };
      GLES20.glUniformMatrix3fv(this.viewMatrixLocation, 1, false, viewMatrix, 0);

      
      // A program of 0 means compiling or linking failed, so the render loop must not start.
      boolean canRender = this.shaderProgram != 0;

      if(eglReady && canRender) 
      {
         // The latch is released only after surfaceTexture is assigned, so getSurfaceTexture never
         // returns before the field is set on this path.
         this.surfaceTexture = new SurfaceTexture(textureHandle);
         this.surfaceTexture.setOnFrameAvailableListener(this);
         this.readyLatch.countDown();

         // Start listening to the rotation vector sensor unless already done.
         OrientationTracker tracker = this.orientationTracker;
         // A non-null handler means the sensor listener is already registered. Otherwise a
         // dedicated HandlerThread is started so sensor callbacks don't run on the render thread.
         // Rate 0 is SENSOR_DELAY_FASTEST.
         if (tracker.handler == null)
         {
            Sensor rotationSensor = tracker.sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (rotationSensor == null)
               AdLog.error("No Sensor of TYPE_ROTATION_VECTOR");
            else
            {
               HandlerThread monitorThread = new HandlerThread("OrientationMonitor");
               monitorThread.start();
               tracker.handler = new Handler(monitorThread.getLooper());
               if (!tracker.sensorManager.registerListener(tracker, rotationSensor, 0, tracker.handler))
               {
                  AdLog.error("SensorManager.registerListener failed.");
                  tracker.stop();
               }
            }
         }
         
         try
         {
            // Continuously render the scene.
            this.viewportDirty = true;
            while (!this.stopRequested)
            {
               // Each counted frame needs one updateTexImage on this GL thread. The count is
               // decremented under the same lock the callback increments it under, so no frame is
               // lost between the two threads.
               while (this.pendingFrames > 0)
               {
                  surfaceTexture.updateTexImage();
                  synchronized (this.lock)
                  {
                     this.pendingFrames--;
                  }
               }
               
               // readRotation fills deviceRotation and reports whether a reading was available.
               if (this.orientationTracker.readRotation(this.deviceRotation))
               {
                  // On the first reading, derive the initial yaw from the device rotation.
                  if (Float.isNaN(this.initialYaw))
                  {
                     // Rotating the unit Y vector by deviceRotation picks out the matrix's middle
                     // column (r1, r4, r7), and initialYaw is π/2 minus atan2(r4, r1). For an
                     // identity rotation the vector is (0, 1, 0), atan2 gives π/2, and initialYaw
                     // is 0.
                     float[] pNormVctr = { 0.0f, 1.0f, 0.0f };

                     // Multiply this vector with current device rotation
                     float[] deviceVctr = 
                        { 
                          deviceRotation[0] * pNormVctr[0] + deviceRotation[1] * pNormVctr[1] + deviceRotation[2] * pNormVctr[2], 
                          deviceRotation[3] * pNormVctr[0] + deviceRotation[4] * pNormVctr[1] + deviceRotation[5] * pNormVctr[2], 
                          deviceRotation[6] * pNormVctr[0] + deviceRotation[7] * pNormVctr[1] + deviceRotation[8] * pNormVctr[2], 
                        };
                     
                     // The angle of that vector's projection on the XY plane to the y axis is the initial yaw.
                     this.initialYaw = -((float)Math.atan2(deviceVctr[1], deviceVctr[0]) - 
                     ((float)Math.PI / 2.0f));
                  }
   
                  // Set Z rotation to yaw.
                  setRotationZ(this.yawMatrix, this.initialYaw + this.yawOffset);
               }
               else
               {
                  // No rotation reading; apply a default orientation.
                  setRotationX(this.deviceRotation, -(float)Math.PI / 2.0f);
                  setRotationZ(this.yawMatrix, this.yawOffset);
               }
               
               // Rotate axes by Pi/2.
               setRotationX(this.tiltMatrix, (float)Math.PI / 2.0f);
   
               // Concatenate yaw and tilt rotations.
               multiplyMatrices(this.yawTiltMatrix, this.yawMatrix, this.tiltMatrix);
   
               // Multiply orientation by Yaw and Tilt.
               multiplyMatrices(this.headingMatrix, this.deviceRotation, this.yawTiltMatrix);
               setRotationX(this.pitchMatrix, this.pitch);
   
               // The final matrix is pitch × device × yaw × tilt. Pitch comes leftmost so user
               // pitch is applied in view space after the device orientation.
               multiplyMatrices(this.finalMatrix, this.pitchMatrix, this.headingMatrix);
   
               // With transpose false, GL reads the array column-major, so the shader receives the
               // transpose of finalMatrix as it is laid out here.
               GLES20.glUniformMatrix3fv(this.viewMatrixLocation, 1, false, finalMatrix, 0);
               // Four vertices as a triangle strip cover the whole screen with two triangles.
               GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
               checkGlError("drawArrays");
               // glFinish makes all drawing complete before the buffers are swapped.
               GLES20.glFinish();
               
               this.egl.eglSwapBuffers(eglDisplay, eglSurface);
               // The viewport and FOV change after the swap, so a resize takes effect on the next
               // drawn frame.
               if (this.viewportDirty)
               {
                  this.viewportDirty = false;
                  GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
                  checkGlError("viewport");
                  int fovXUniform = GLES20.glGetUniformLocation(this.shaderProgram, "uFOVx");
                  int fovYUniform = GLES20.glGetUniformLocation(this.shaderProgram, "uFOVy");
                  
                  // The longer side gets the fixed value and the shorter side is scaled by the
                  // aspect ratio. For 1920×1080, uFOVx = 0.8727 and uFOVy = 0.8727 × 1080/1920 ≈
                  // 0.4909; for 1080×1920 the two values swap.
                  if (this.viewWidth > this.viewHeight)
                  {
                     GLES20.glUniform1f(fovXUniform, 0.87266463f);
                     GLES20.glUniform1f(fovYUniform, 0.87266463f * (float)this.viewHeight / (float)this.viewWidth);
                  }
                  else
                  {
                     GLES20.glUniform1f(fovXUniform, (float)this.viewWidth * 0.87266463f / (float)this.viewHeight);
                     GLES20.glUniform1f(fovYUniform, 0.87266463f);
                  }
               }
               try
               {
                  synchronized (this.lock)
                  {
                     // The condition is re-checked under the lock, and producers change it under
                     // the same lock, so a notify can't slip in between the check and the wait.
                     // wakeUp notifies without changing any state, which just yields one extra
                     // redraw with fresh orientation.
                     if (!this.stopRequested && !this.viewportDirty && (this.pendingFrames == 0))
                        this.lock.wait();
                  }
               }
               catch (@SuppressWarnings("unused") InterruptedException ignored)
               {
                  // Thread interrupted, no sweat.
               }
            }
         }
         catch (@SuppressWarnings("unused") IllegalStateException cause)
         {
            // An IllegalStateException ends the loop with only a warning; any other Throwable is
            // also sent to the error reporter.
            AdLog.warning("SphericalVideoProcessor halted unexpectedly.");
         }
         catch (Throwable cause)
         {
            AdLog.severe("SphericalVideoProcessor died.", cause);
            AdGlobals.getErrorReporter().report(cause, "SphericalVideoProcessor.run.2");
         }
         finally
         {
            // Cleanup runs however the loop ends: sensors stop, the frame listener is detached so
            // no more counts arrive, and the EGL objects are released.
            this.orientationTracker.stop();
            this.surfaceTexture.setOnFrameAvailableListener(null);
            this.surfaceTexture = null;
         
            releaseEgl();
         }
      }
      else
      {
         // The current EGL error string is appended to the message when non-empty. The failure is
         // logged and reported, partial EGL objects are freed, and the latch is released so
         // getSurfaceTexture returns with surfaceTexture still null.
         String failureMessage = "EGL initialization failed: ";
         String log = String.valueOf(GLUtils.getEGLErrorString(this.egl.eglGetError()));
         if (log.length() != 0)
            failureMessage = failureMessage.concat(log);
         else
            failureMessage = new String(failureMessage);
         
         AdLog.error(failureMessage);
         Throwable failureStack = new Throwable(failureMessage);
         AdGlobals.getErrorReporter().report(failureStack, "SphericalVideoProcessor.run.1");                  
         
         this.releaseEgl();
         this.readyLatch.countDown();
      }
   }

   
   /**
    * Unbinds the context before destroying the surface and context, then terminates the display.
    * The result is the OR of each call, so it is true if any step succeeded. Fields are nulled so
    * a second call skips what was already released.
    */
   private final boolean releaseEgl()
   {
      // Release all native objects used in initialization.
      boolean result = false;
      if ((this.eglSurface != null) && (this.eglSurface != EGL10.EGL_NO_SURFACE))
      {
         result |= this.egl.eglMakeCurrent(this.eglDisplay, EGL10.EGL_NO_SURFACE,
               EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
         result |= this.egl.eglDestroySurface(this.eglDisplay, this.eglSurface);
         this.eglSurface = null;
      }
      if (this.eglContext != null)
      {
         result |= this.egl.eglDestroyContext(this.eglDisplay, this.eglContext);
         this.eglContext = null;
      }

      if (this.eglDisplay != null)
      {
         result |= this.egl.eglTerminate(this.eglDisplay);
         this.eglDisplay = null;
      }
      
      return result;
   }
   
   /**
    * Returns the shader handle, or 0 when creation or compilation fails; on a compile failure the
    * info log is written to the system log and the shader is deleted.
    */
   private static int compileShader(int type, String shaderCode) 
   {
      int shader = GLES20.glCreateShader(type);
      checkGlError("createShader");
      if (shader != 0) 
      {
         // Load the shader and compile it.
         GLES20.glShaderSource(shader, shaderCode); 
         checkGlError("shaderSource");
         GLES20.glCompileShader(shader);
         checkGlError("compileShader");
         int[] compiled = new int[1];
         GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
         checkGlError("getShaderiv");
         if (compiled[0] == 0) 
         {
            Log.e("SphericalVideoRenderer", "Could not compile shader " + type + ":");
            Log.e("SphericalVideoRenderer", GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            checkGlError("deleteShader");
            shader = 0;
         }
      }
      return shader;
   }

   /**
    * Only logs the GL error code and never throws, so callers carry on after a failed GL call.
    */
   private static void checkGlError(String op) 
   {
      int error = GLES20.glGetError();
      if (error != GLES20.GL_NO_ERROR) 
         Log.e("SphericalVideoRenderer", op + ": glError " + error);
   }

   
   /**
    * Fills a row-major rotation about the X axis. For angle π/2 the rows are about (1,0,0),
    * (0,0,-1) and (0,1,0).
    */
   private static void setRotationX(float[] rotationMatrix, float angle)
   {
      rotationMatrix[0] = 1.0f;
      rotationMatrix[1] = 0.0f;
      rotationMatrix[2] = 0.0f;

      rotationMatrix[3] = 0.0f;
      rotationMatrix[4] = (float)Math.cos(angle);
      rotationMatrix[5] = -(float)Math.sin(angle);

      rotationMatrix[6] = 0.0f;
      rotationMatrix[7] = (float)Math.sin(angle);
      rotationMatrix[8] = (float)Math.cos(angle);
   }

   /** 
    * Multiply left times right and place result in ret.
    * All arrays are size 9.
    */
   private static void multiplyMatrices(float[] ret, float[] left, float[] right)
   {
      // ONE
      ret[0] = left[0] * right[0] + left[1] * right[3] + left[2] * right[6];
      // ret must be a different array from left and right. Entry 0 is already written when this
      // row reads left[0] and right[1], so aliasing would corrupt the product. All callers pass
      // separate arrays.
      ret[1] = left[0] * right[1] + left[1] * right[4] + left[2] * right[7];
      ret[2] = left[0] * right[2] + left[1] * right[5] + left[2] * right[8];

      // TWO
      ret[3] = left[3] * right[0] + left[4] * right[3] + left[5] * right[6];
      ret[4] = left[3] * right[1] + left[4] * right[4] + left[5] * right[7];
      ret[5] = left[3] * right[2] + left[4] * right[5] + left[5] * right[8];

      // THREE
      ret[6] = left[6] * right[0] + left[7] * right[3] + left[8] * right[6];
      ret[7] = left[6] * right[1] + left[7] * right[4] + left[8] * right[7];
      ret[8] = left[6] * right[2] + left[7] * right[5] + left[8] * right[8];
   }

   /**
    * Fills a row-major rotation about the Z axis; angle 0 gives the identity.
    */
   private static void setRotationZ(float[] rotationMatrix, float angle)
   {
      rotationMatrix[0] = (float)Math.cos(angle);
      rotationMatrix[1] = -(float)Math.sin(angle);
      rotationMatrix[2] = 0.0f;

      rotationMatrix[3] = (float)Math.sin(angle);
      rotationMatrix[4] = (float)Math.cos(angle);
      rotationMatrix[5] = 0.0f;
      
      rotationMatrix[6] = 0.0f;
      rotationMatrix[7] = 0.0f;
      rotationMatrix[8] = 1.0f;
   }

   /**
    * Called through the orientation tracker's frameSignal. It wakes the render loop without
    * touching any counter, so the loop draws one more frame and waits again.
    */
   @Override
   public final void wakeUp()
   {
      synchronized (lock)
      {
         lock.notifyAll();
      }
   }

   @Override
   public final void onFrameAvailable(SurfaceTexture surface)
   {
      // Runs on the SurfaceTexture callback thread; the count is changed under the lock.
      synchronized (lock)
      {
         // One increment per produced frame; the render loop later makes one updateTexImage call
         // for each.
         this.pendingFrames++;
         lock.notifyAll();
      }
   }

   /**
    * Remember GL viewport dimensions.
    *
    * @param width Viewport width.
    * @param height Viewport height.
    */
   public final void setViewSize(int width, int height)
   {
      // viewportDirty is set under the lock and notified, so a render loop sleeping in wait picks
      // up the new size on its next pass.
      synchronized (this.lock)
      {
         this.viewWidth = width;
         this.viewHeight = height;
         this.viewportDirty = true;
         this.lock.notifyAll();
      }
   }


   /**
    * Waits until the renderer is ready and returns its input surface texture.
    *
    * @return Rendering surface.
    */
   public final SurfaceTexture getSurfaceTexture()
   {
      // Returns null at once if no output target exists. Otherwise it blocks until run releases
      // the latch and returns null if setup failed. An interrupt ends the wait early, and the
      // field may still be null then.
      if (this.outputTexture == null)
         return null;

      try
      {
         this.readyLatch.await();
      }
      catch (@SuppressWarnings("unused") InterruptedException ignored){}

      return this.surfaceTexture;
   }
   
   /**
    * Terminate the renderer.
    */
   public final void requestStop()
   {
      // Clearing outputTexture makes later getSurfaceTexture calls return null without waiting.
      // The notify wakes the loop so it sees stopRequested and exits.
      synchronized (this.lock)
      {
         this.stopRequested = true;
         this.outputTexture = null;
         this.lock.notifyAll();
      }
   }
   
}
