/*
 * Exposes a native GPU description record as bean-style accessors, each get or set reading or
 * writing one field of the native struct through OpJNI. Instances built with the no-argument
 * constructor own their native record, and delete, whether called directly or from finalize, frees
 * it once through delete_GPUInfo. Wrappers built from an existing address with false ownership are
 * never freed here. Fields of non-primitive native type travel as opaque pointer wrappers rather
 * than Java values.
 */
package com.opera.android.op;

public class GPUInfo {
  /**
   * Ownership flag checked by delete; it is cleared before freeing so a later call, including the
   * finalizer's, cannot free twice.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public GPUInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(GPUInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release an owned native record that was never explicitly deleted; for
   * non-owning wrappers it only zeroes the address.
   */
  protected void finalize() {
    delete();
  }

  /**
   * synchronized so two threads calling delete cannot both pass the address check and free the
   * same record.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OpJNI.delete_GPUInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof GPUInfo)
      equal = ((GPUInfo)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  /**
   * Truncates the 64-bit address to int; wrappers equal by address therefore share a hash code.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  public void setFinalized(boolean value) {
    OpJNI.GPUInfo_finalized_set(swigCPtr, this, value);
  }

  public boolean getFinalized() {
    return OpJNI.GPUInfo_finalized_get(swigCPtr, this);
  }

  /**
   * Only the address of the passed wrapper crosses to native code via getCPtr; a null value
   * becomes address 0.
   */
  public void setInitialization_time(SWIGTYPE_p_base__TimeDelta value) {
    OpJNI.GPUInfo_initialization_time_set(swigCPtr, this, SWIGTYPE_p_base__TimeDelta.getCPtr(value));
  }

  /**
   * Each call builds a fresh wrapper around the address native code returns, with true as the
   * ownership argument, so repeated calls yield distinct wrapper objects.
   */
  public SWIGTYPE_p_base__TimeDelta getInitialization_time() {
    return new SWIGTYPE_p_base__TimeDelta(OpJNI.GPUInfo_initialization_time_get(swigCPtr, this), true);
  }

  public void setOptimus(boolean value) {
    OpJNI.GPUInfo_optimus_set(swigCPtr, this, value);
  }

  public boolean getOptimus() {
    return OpJNI.GPUInfo_optimus_get(swigCPtr, this);
  }

  public void setAmd_switchable(boolean value) {
    OpJNI.GPUInfo_amd_switchable_set(swigCPtr, this, value);
  }

  public boolean getAmd_switchable() {
    return OpJNI.GPUInfo_amd_switchable_get(swigCPtr, this);
  }

  public void setLenovo_dcute(boolean value) {
    OpJNI.GPUInfo_lenovo_dcute_set(swigCPtr, this, value);
  }

  public boolean getLenovo_dcute() {
    return OpJNI.GPUInfo_lenovo_dcute_get(swigCPtr, this);
  }

  public void setAdapter_luid(SWIGTYPE_p_uint64 value) {
    OpJNI.GPUInfo_adapter_luid_set(swigCPtr, this, SWIGTYPE_p_uint64.getCPtr(value));
  }

  /**
   * Same pattern as getInitialization_time: a new wrapper on every call, built with true as the
   * ownership argument.
   */
  public SWIGTYPE_p_uint64 getAdapter_luid() {
    return new SWIGTYPE_p_uint64(OpJNI.GPUInfo_adapter_luid_get(swigCPtr, this), true);
  }

  public void setDriver_vendor(String value) {
    OpJNI.GPUInfo_driver_vendor_set(swigCPtr, this, value);
  }

  /**
   * String fields are converted across JNI on every get and set; this class holds no Java copy of
   * them between calls.
   */
  public String getDriver_vendor() {
    return OpJNI.GPUInfo_driver_vendor_get(swigCPtr, this);
  }

  public void setDriver_version(String value) {
    OpJNI.GPUInfo_driver_version_set(swigCPtr, this, value);
  }

  public String getDriver_version() {
    return OpJNI.GPUInfo_driver_version_get(swigCPtr, this);
  }

  public void setDriver_date(String value) {
    OpJNI.GPUInfo_driver_date_set(swigCPtr, this, value);
  }

  public String getDriver_date() {
    return OpJNI.GPUInfo_driver_date_get(swigCPtr, this);
  }

  public void setPixel_shader_version(String value) {
    OpJNI.GPUInfo_pixel_shader_version_set(swigCPtr, this, value);
  }

  public String getPixel_shader_version() {
    return OpJNI.GPUInfo_pixel_shader_version_get(swigCPtr, this);
  }

  public void setVertex_shader_version(String value) {
    OpJNI.GPUInfo_vertex_shader_version_set(swigCPtr, this, value);
  }

  public String getVertex_shader_version() {
    return OpJNI.GPUInfo_vertex_shader_version_get(swigCPtr, this);
  }

  public void setMachine_model_name(String value) {
    OpJNI.GPUInfo_machine_model_name_set(swigCPtr, this, value);
  }

  public String getMachine_model_name() {
    return OpJNI.GPUInfo_machine_model_name_get(swigCPtr, this);
  }

  public void setMachine_model_version(String value) {
    OpJNI.GPUInfo_machine_model_version_set(swigCPtr, this, value);
  }

  public String getMachine_model_version() {
    return OpJNI.GPUInfo_machine_model_version_get(swigCPtr, this);
  }

  public void setGl_version(String value) {
    OpJNI.GPUInfo_gl_version_set(swigCPtr, this, value);
  }

  public String getGl_version() {
    return OpJNI.GPUInfo_gl_version_get(swigCPtr, this);
  }

  public void setGl_vendor(String value) {
    OpJNI.GPUInfo_gl_vendor_set(swigCPtr, this, value);
  }

  public String getGl_vendor() {
    return OpJNI.GPUInfo_gl_vendor_get(swigCPtr, this);
  }

  public void setGl_renderer(String value) {
    OpJNI.GPUInfo_gl_renderer_set(swigCPtr, this, value);
  }

  public String getGl_renderer() {
    return OpJNI.GPUInfo_gl_renderer_get(swigCPtr, this);
  }

  public void setGl_extensions(String value) {
    OpJNI.GPUInfo_gl_extensions_set(swigCPtr, this, value);
  }

  public String getGl_extensions() {
    return OpJNI.GPUInfo_gl_extensions_get(swigCPtr, this);
  }

  public void setGl_ws_vendor(String value) {
    OpJNI.GPUInfo_gl_ws_vendor_set(swigCPtr, this, value);
  }

  public String getGl_ws_vendor() {
    return OpJNI.GPUInfo_gl_ws_vendor_get(swigCPtr, this);
  }

  public void setGl_ws_version(String value) {
    OpJNI.GPUInfo_gl_ws_version_set(swigCPtr, this, value);
  }

  public String getGl_ws_version() {
    return OpJNI.GPUInfo_gl_ws_version_get(swigCPtr, this);
  }

  public void setGl_ws_extensions(String value) {
    OpJNI.GPUInfo_gl_ws_extensions_set(swigCPtr, this, value);
  }

  public String getGl_ws_extensions() {
    return OpJNI.GPUInfo_gl_ws_extensions_get(swigCPtr, this);
  }

  public void setCan_lose_context(boolean value) {
    OpJNI.GPUInfo_can_lose_context_set(swigCPtr, this, value);
  }

  public boolean getCan_lose_context() {
    return OpJNI.GPUInfo_can_lose_context_get(swigCPtr, this);
  }

  public void setSoftware_rendering(boolean value) {
    OpJNI.GPUInfo_software_rendering_set(swigCPtr, this, value);
  }

  public boolean getSoftware_rendering() {
    return OpJNI.GPUInfo_software_rendering_get(swigCPtr, this);
  }

  public void setSandboxed(boolean value) {
    OpJNI.GPUInfo_sandboxed_set(swigCPtr, this, value);
  }

  public boolean getSandboxed() {
    return OpJNI.GPUInfo_sandboxed_get(swigCPtr, this);
  }

  /**
   * Allocates a new native record and marks this wrapper as its owner, so delete or finalize will
   * free it.
   */
  public GPUInfo() {
    this(OpJNI.new_GPUInfo(), true);
  }

}
