/*
 * Java view of a native picture record. Each field is read and written through a getter/setter
 * pair that forwards to the native bridge. Nothing is cached on the Java side, so every get reads
 * the native field's current value. Pointer fields come back as non-owning wrappers.
 */
package fi.eldelin.ce;

public class FFPic {
  private long cPtr;
  private boolean ownsMemory;
  protected FFPic(long cPtr, boolean ownsMemory)
  {
    this.ownsMemory = ownsMemory;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(FFPic obj)
  {
    return (obj == null) ? 0 : obj.cPtr;
  }

public FFPic() {
	  // Allocates a fresh native record that this wrapper owns and frees on delete.
	  this(SwigContentEngineJNI.new_FFPic(), true);
}

public synchronized void delete() {
	if (cPtr != 0 && ownsMemory)
	{
      ownsMemory = false;
      SwigContentEngineJNI.delete_FFPic(cPtr);
    }
    cPtr = 0;
}

@Override
public boolean equals(Object obj)
{
  // Identity is the native address, so two wrappers over one record are equal.
  return 
    obj instanceof FFPic && ( ((FFPic)obj).cPtr == this.cPtr );
}

@Override
protected void finalize()
{
  delete();
}

public String getData() {
	  return SwigContentEngineJNI.FFPic_data_get(cPtr, this);
}

public int getDatasize() {
	  return SwigContentEngineJNI.FFPic_datasize_get(cPtr, this);
}

public SWIGTYPE_p_f_p_FFPic__void getDealloc_picture() {
	  // The stored function pointer is wrapped without ownership; a zero address yields null.
	  long cPtr = SwigContentEngineJNI.FFPic_dealloc_picture_get(this.cPtr, this);
	  return (cPtr==0) ? null : new SWIGTYPE_p_f_p_FFPic__void(cPtr, false);
}

public int getDen() {
	  return SwigContentEngineJNI.FFPic_den_get(cPtr, this);
}

public SWIGTYPE_p_void getExport_renderer() {
	  long cPtr = SwigContentEngineJNI.FFPic_export_renderer_get(this.cPtr, this);
	  // Same non-owning wrapping as the other pointer getters, null when the field holds 0.
	  return (cPtr==0) ? null : new SWIGTYPE_p_void(cPtr, false);
}

public int getH() {
	  return SwigContentEngineJNI.FFPic_h_get(cPtr, this);
}

public int getNum() {
	  return SwigContentEngineJNI.FFPic_num_get(cPtr, this);
}

public SWIGTYPE_p_void getPriv() {
	  long cPtr = SwigContentEngineJNI.FFPic_priv_get(this.cPtr, this);
	  return (cPtr==0) ? null : new SWIGTYPE_p_void(cPtr, false);
}

public double getPts() {
	  return SwigContentEngineJNI.FFPic_pts_get(cPtr, this);
}

public int getW() {
	  return SwigContentEngineJNI.FFPic_w_get(cPtr, this);
}

@Override
public int hashCode()
{
  // Low 32 bits of the address, matching equals.
  return (int)cPtr;
}

public void setData(String data) {
	  // The value is written into the native record; later gets read it from there.
	  SwigContentEngineJNI.FFPic_data_set(cPtr, this, data);
}

public void setDatasize(int datasize) {
	  SwigContentEngineJNI.FFPic_datasize_set(cPtr, this, datasize);
}

public void setDealloc_picture(SWIGTYPE_p_f_p_FFPic__void dealloc_picture) {
	  SwigContentEngineJNI.FFPic_dealloc_picture_set(cPtr, this, SWIGTYPE_p_f_p_FFPic__void.getCPtr(dealloc_picture));
}

public void setDen(int den) {
	  SwigContentEngineJNI.FFPic_den_set(cPtr, this, den);
}

public void setExport_renderer(SWIGTYPE_p_void export_renderer) {
	  SwigContentEngineJNI.FFPic_export_renderer_set(cPtr, this, SWIGTYPE_p_void.getCPtr(export_renderer));
}

public void setH(int h) {
	  SwigContentEngineJNI.FFPic_h_set(cPtr, this, h);
}

public void setNum(int num) {
	  SwigContentEngineJNI.FFPic_num_set(cPtr, this, num);
}

public void setPriv(SWIGTYPE_p_void priv) {
	  SwigContentEngineJNI.FFPic_priv_set(cPtr, this, SWIGTYPE_p_void.getCPtr(priv));
}

public void setPts(double pts) {
	  SwigContentEngineJNI.FFPic_pts_set(cPtr, this, pts);
}

public void setW(int w) {
	  SwigContentEngineJNI.FFPic_w_set(cPtr, this, w);
}

}
