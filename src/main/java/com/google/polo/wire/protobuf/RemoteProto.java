package com.google.polo.wire.protobuf;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RemoteProto {
  private RemoteProto() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public  static final class DeviceInfo extends
      GeneratedMessageLite<
          DeviceInfo, DeviceInfo.Builder> implements
      DeviceInfoOrBuilder {
    private DeviceInfo() {
      model_ = "";
      vendor_ = "";
      unknown2_ = "";
      packageName_ = "";
      appVersion_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int MODEL_FIELD_NUMBER = 1;
    private String model_;
    /**
     * @return Whether the model field is set.
     */
    @Override
    public boolean hasModel() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The model.
     */
    @Override
    public String getModel() {
      return model_;
    }
    /**
     * @return The bytes for model.
     */
    @Override
    public ByteString
        getModelBytes() {
      return ByteString.copyFromUtf8(model_);
    }
    /**
     * @param value The model to set.
     */
    private void setModel(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      model_ = value;
    }
    private void clearModel() {
      bitField0_ = (bitField0_ & ~0x00000001);
      model_ = getDefaultInstance().getModel();
    }
    /**
     * @param value The bytes for model to set.
     */
    private void setModelBytes(
        ByteString value) {
      model_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int VENDOR_FIELD_NUMBER = 2;
    private String vendor_;
    /**
     * @return Whether the vendor field is set.
     */
    @Override
    public boolean hasVendor() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The vendor.
     */
    @Override
    public String getVendor() {
      return vendor_;
    }
    /**
     * @return The bytes for vendor.
     */
    @Override
    public ByteString
        getVendorBytes() {
      return ByteString.copyFromUtf8(vendor_);
    }
    /**
     * @param value The vendor to set.
     */
    private void setVendor(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      vendor_ = value;
    }
    private void clearVendor() {
      bitField0_ = (bitField0_ & ~0x00000002);
      vendor_ = getDefaultInstance().getVendor();
    }
    /**
     * @param value The bytes for vendor to set.
     */
    private void setVendorBytes(
        ByteString value) {
      vendor_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int UNKNOWN1_FIELD_NUMBER = 3;
    private int unknown1_;
    /**
     * @return Whether the unknown1 field is set.
     */
    @Override
    public boolean hasUnknown1() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The unknown1.
     */
    @Override
    public int getUnknown1() {
      return unknown1_;
    }
    /**
     * @param value The unknown1 to set.
     */
    private void setUnknown1(int value) {
      bitField0_ |= 0x00000004;
      unknown1_ = value;
    }
    private void clearUnknown1() {
      bitField0_ = (bitField0_ & ~0x00000004);
      unknown1_ = 0;
    }

    public static final int UNKNOWN2_FIELD_NUMBER = 4;
    private String unknown2_;
    /**
     * @return Whether the unknown2 field is set.
     */
    @Override
    public boolean hasUnknown2() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The unknown2.
     */
    @Override
    public String getUnknown2() {
      return unknown2_;
    }
    /**
     * @return The bytes for unknown2.
     */
    @Override
    public ByteString
        getUnknown2Bytes() {
      return ByteString.copyFromUtf8(unknown2_);
    }
    /**
     * @param value The unknown2 to set.
     */
    private void setUnknown2(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000008;
      unknown2_ = value;
    }
    private void clearUnknown2() {
      bitField0_ = (bitField0_ & ~0x00000008);
      unknown2_ = getDefaultInstance().getUnknown2();
    }
    /**
     * @param value The bytes for unknown2 to set.
     */
    private void setUnknown2Bytes(
        ByteString value) {
      unknown2_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int PACKAGENAME_FIELD_NUMBER = 5;
    private String packageName_;
    /**
     * @return Whether the packageName field is set.
     */
    @Override
    public boolean hasPackageName() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The packageName.
     */
    @Override
    public String getPackageName() {
      return packageName_;
    }
    /**
     * @return The bytes for packageName.
     */
    @Override
    public ByteString
        getPackageNameBytes() {
      return ByteString.copyFromUtf8(packageName_);
    }
    /**
     * @param value The packageName to set.
     */
    private void setPackageName(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      packageName_ = value;
    }
    private void clearPackageName() {
      bitField0_ = (bitField0_ & ~0x00000010);
      packageName_ = getDefaultInstance().getPackageName();
    }
    /**
     * @param value The bytes for packageName to set.
     */
    private void setPackageNameBytes(
        ByteString value) {
      packageName_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int APPVERSION_FIELD_NUMBER = 6;
    private String appVersion_;
    /**
     * @return Whether the appVersion field is set.
     */
    @Override
    public boolean hasAppVersion() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * @return The appVersion.
     */
    @Override
    public String getAppVersion() {
      return appVersion_;
    }
    /**
     * @return The bytes for appVersion.
     */
    @Override
    public ByteString
        getAppVersionBytes() {
      return ByteString.copyFromUtf8(appVersion_);
    }
    /**
     * @param value The appVersion to set.
     */
    private void setAppVersion(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      appVersion_ = value;
    }
    private void clearAppVersion() {
      bitField0_ = (bitField0_ & ~0x00000020);
      appVersion_ = getDefaultInstance().getAppVersion();
    }
    /**
     * @param value The bytes for appVersion to set.
     */
    private void setAppVersionBytes(
        ByteString value) {
      appVersion_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static DeviceInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceInfo parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DeviceInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DeviceInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          DeviceInfo, Builder> implements
        DeviceInfoOrBuilder {
      // Construct using com.google.polo.wire.protobuf.RemoteProto.DeviceInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      // The argument is ignored; the builder starts from the default instance.
      public Builder(DeviceInfo prototype) {
        this();
      }

      /**
       * @return Whether the model field is set.
       */
      @Override
      public boolean hasModel() {
        return instance.hasModel();
      }
      /**
       * @return The model.
       */
      @Override
      public String getModel() {
        return instance.getModel();
      }
      /**
       * @return The bytes for model.
       */
      @Override
      public ByteString
          getModelBytes() {
        return instance.getModelBytes();
      }
      /**
       * @param value The model to set.
       * @return This builder for chaining.
       */
      public Builder setModel(
          String value) {
        copyOnWrite();
        instance.setModel(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearModel() {
        copyOnWrite();
        instance.clearModel();
        return this;
      }
      /**
       * @param value The bytes for model to set.
       * @return This builder for chaining.
       */
      public Builder setModelBytes(
          ByteString value) {
        copyOnWrite();
        instance.setModelBytes(value);
        return this;
      }

      /**
       * @return Whether the vendor field is set.
       */
      @Override
      public boolean hasVendor() {
        return instance.hasVendor();
      }
      /**
       * @return The vendor.
       */
      @Override
      public String getVendor() {
        return instance.getVendor();
      }
      /**
       * @return The bytes for vendor.
       */
      @Override
      public ByteString
          getVendorBytes() {
        return instance.getVendorBytes();
      }
      /**
       * @param value The vendor to set.
       * @return This builder for chaining.
       */
      public Builder setVendor(
          String value) {
        copyOnWrite();
        instance.setVendor(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearVendor() {
        copyOnWrite();
        instance.clearVendor();
        return this;
      }
      /**
       * @param value The bytes for vendor to set.
       * @return This builder for chaining.
       */
      public Builder setVendorBytes(
          ByteString value) {
        copyOnWrite();
        instance.setVendorBytes(value);
        return this;
      }

      /**
       * @return Whether the unknown1 field is set.
       */
      @Override
      public boolean hasUnknown1() {
        return instance.hasUnknown1();
      }
      /**
       * @return The unknown1.
       */
      @Override
      public int getUnknown1() {
        return instance.getUnknown1();
      }
      /**
       * @param value The unknown1 to set.
       * @return This builder for chaining.
       */
      public Builder setUnknown1(int value) {
        copyOnWrite();
        instance.setUnknown1(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUnknown1() {
        copyOnWrite();
        instance.clearUnknown1();
        return this;
      }

      /**
       * @return Whether the unknown2 field is set.
       */
      @Override
      public boolean hasUnknown2() {
        return instance.hasUnknown2();
      }
      /**
       * @return The unknown2.
       */
      @Override
      public String getUnknown2() {
        return instance.getUnknown2();
      }
      /**
       * @return The bytes for unknown2.
       */
      @Override
      public ByteString
          getUnknown2Bytes() {
        return instance.getUnknown2Bytes();
      }
      /**
       * @param value The unknown2 to set.
       * @return This builder for chaining.
       */
      public Builder setUnknown2(
          String value) {
        copyOnWrite();
        instance.setUnknown2(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUnknown2() {
        copyOnWrite();
        instance.clearUnknown2();
        return this;
      }
      /**
       * @param value The bytes for unknown2 to set.
       * @return This builder for chaining.
       */
      public Builder setUnknown2Bytes(
          ByteString value) {
        copyOnWrite();
        instance.setUnknown2Bytes(value);
        return this;
      }

      /**
       * @return Whether the packageName field is set.
       */
      @Override
      public boolean hasPackageName() {
        return instance.hasPackageName();
      }
      /**
       * @return The packageName.
       */
      @Override
      public String getPackageName() {
        return instance.getPackageName();
      }
      /**
       * @return The bytes for packageName.
       */
      @Override
      public ByteString
          getPackageNameBytes() {
        return instance.getPackageNameBytes();
      }
      /**
       * @param value The packageName to set.
       * @return This builder for chaining.
       */
      public Builder setPackageName(
          String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearPackageName() {
        copyOnWrite();
        instance.clearPackageName();
        return this;
      }
      /**
       * @param value The bytes for packageName to set.
       * @return This builder for chaining.
       */
      public Builder setPackageNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPackageNameBytes(value);
        return this;
      }

      /**
       * @return Whether the appVersion field is set.
       */
      @Override
      public boolean hasAppVersion() {
        return instance.hasAppVersion();
      }
      /**
       * @return The appVersion.
       */
      @Override
      public String getAppVersion() {
        return instance.getAppVersion();
      }
      /**
       * @return The bytes for appVersion.
       */
      @Override
      public ByteString
          getAppVersionBytes() {
        return instance.getAppVersionBytes();
      }
      /**
       * @param value The appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersion(
          String value) {
        copyOnWrite();
        instance.setAppVersion(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAppVersion() {
        copyOnWrite();
        instance.clearAppVersion();
        return this;
      }
      /**
       * @param value The bytes for appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAppVersionBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new DeviceInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "model_",
            "vendor_",
            "unknown1_",
            "unknown2_",
            "packageName_",
            "appVersion_",
          };
          String info =
              "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0006\u0001\u1508\u0000"
              + "\u0002\u1508\u0001\u0003\u150b\u0002\u0004\u1508\u0003\u0005\u1508\u0004\u0006"
              + "\u1508\u0005";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<DeviceInfo> parser = PARSER;
          if (parser == null) {
            synchronized (DeviceInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<DeviceInfo>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final DeviceInfo DEFAULT_INSTANCE;
    static {
      DeviceInfo defaultInstance = new DeviceInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          DeviceInfo.class, defaultInstance);
    }

    public static DeviceInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<DeviceInfo> PARSER;

    public static Parser<DeviceInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface DeviceInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return Whether the model field is set.
     */
    boolean hasModel();
    /**
     * @return The model.
     */
    String getModel();
    /**
     * @return The bytes for model.
     */
    ByteString
        getModelBytes();

    /**
     * @return Whether the vendor field is set.
     */
    boolean hasVendor();
    /**
     * @return The vendor.
     */
    String getVendor();
    /**
     * @return The bytes for vendor.
     */
    ByteString
        getVendorBytes();

    /**
     * @return Whether the unknown1 field is set.
     */
    boolean hasUnknown1();
    /**
     * @return The unknown1.
     */
    int getUnknown1();

    /**
     * @return Whether the unknown2 field is set.
     */
    boolean hasUnknown2();
    /**
     * @return The unknown2.
     */
    String getUnknown2();
    /**
     * @return The bytes for unknown2.
     */
    ByteString
        getUnknown2Bytes();

    /**
     * @return Whether the packageName field is set.
     */
    boolean hasPackageName();
    /**
     * @return The packageName.
     */
    String getPackageName();
    /**
     * @return The bytes for packageName.
     */
    ByteString
        getPackageNameBytes();

    /**
     * @return Whether the appVersion field is set.
     */
    boolean hasAppVersion();
    /**
     * @return The appVersion.
     */
    String getAppVersion();
    /**
     * @return The bytes for appVersion.
     */
    ByteString
        getAppVersionBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public  static final class Configure extends
      GeneratedMessageLite<
          Configure, Configure.Builder> implements
      ConfigureOrBuilder {
    private Configure() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    /**
     * @return Whether the code field is set.
     */
    @Override
    public boolean hasCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The code.
     */
    @Override
    public int getCode() {
      return code_;
    }
    /**
     * @param value The code to set.
     */
    private void setCode(int value) {
      bitField0_ |= 0x00000001;
      code_ = value;
    }
    private void clearCode() {
      bitField0_ = (bitField0_ & ~0x00000001);
      code_ = 0;
    }

    public static final int DEVICEINFO_FIELD_NUMBER = 2;
    private DeviceInfo deviceInfo_;
    /**
     * @return Whether the deviceInfo field is set.
     */
    @Override
    public boolean hasDeviceInfo() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The deviceInfo.
     */
    @Override
    public DeviceInfo getDeviceInfo() {
      return deviceInfo_ == null ? DeviceInfo.getDefaultInstance() : deviceInfo_;
    }
    private void setDeviceInfo(DeviceInfo value) {
      value.getClass();
  deviceInfo_ = value;
      bitField0_ |= 0x00000002;
      }
    private void clearDeviceInfo() {
      deviceInfo_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }
    private void mergeDeviceInfo(DeviceInfo value) {
      value.getClass();
  if (deviceInfo_ != null &&
          deviceInfo_ != DeviceInfo.getDefaultInstance()) {
        deviceInfo_ =
          DeviceInfo.newBuilder(deviceInfo_).mergeFrom((MessageLite) value).buildPartial();
      } else {
        deviceInfo_ = value;
      }
      bitField0_ |= 0x00000002;
    }

    public static Configure parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Configure parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Configure parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Configure parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Configure parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Configure parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Configure parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Configure parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Configure parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Configure parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Configure parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Configure parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Configure prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Configure, Builder> implements
        ConfigureOrBuilder {
      // Construct using com.google.polo.wire.protobuf.RemoteProto.Configure.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      // The argument is ignored; the builder starts from the default instance.
      public Builder(Configure prototype) {
        this();
      }

      /**
       * @return Whether the code field is set.
       */
      @Override
      public boolean hasCode() {
        return instance.hasCode();
      }
      /**
       * @return The code.
       */
      @Override
      public int getCode() {
        return instance.getCode();
      }
      /**
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * @return Whether the deviceInfo field is set.
       */
      @Override
      public boolean hasDeviceInfo() {
        return instance.hasDeviceInfo();
      }
      /**
       * @return The deviceInfo.
       */
      @Override
      public DeviceInfo getDeviceInfo() {
        return instance.getDeviceInfo();
      }
      public Builder setDeviceInfo(DeviceInfo value) {
        copyOnWrite();
        instance.setDeviceInfo(value);
        return this;
        }
      public Builder setDeviceInfo(
          DeviceInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setDeviceInfo(builderForValue.build());
        return this;
      }
      public Builder mergeDeviceInfo(DeviceInfo value) {
        copyOnWrite();
        instance.mergeDeviceInfo(value);
        return this;
      }
      public Builder clearDeviceInfo() {  copyOnWrite();
        instance.clearDeviceInfo();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Configure();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "code_",
            "deviceInfo_",
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0001\u0001\u100b\u0000"
              + "\u0002\u1409\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<Configure> parser = PARSER;
          if (parser == null) {
            synchronized (Configure.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Configure>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final Configure DEFAULT_INSTANCE;
    static {
      Configure defaultInstance = new Configure();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          Configure.class, defaultInstance);
    }

    public static Configure getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Configure> PARSER;

    public static Parser<Configure> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ConfigureOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return Whether the code field is set.
     */
    boolean hasCode();
    /**
     * @return The code.
     */
    int getCode();

    /**
     * @return Whether the deviceInfo field is set.
     */
    boolean hasDeviceInfo();
    /**
     * @return The deviceInfo.
     */
    DeviceInfo getDeviceInfo();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public  static final class SetActive extends
      GeneratedMessageLite<
          SetActive, SetActive.Builder> implements
      SetActiveOrBuilder {
    private SetActive() {
    }
    private int bitField0_;
    public static final int ACTIVE_FIELD_NUMBER = 1;
    private int active_;
    /**
     * @return Whether the active field is set.
     */
    @Override
    public boolean hasActive() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The active.
     */
    @Override
    public int getActive() {
      return active_;
    }
    /**
     * @param value The active to set.
     */
    private void setActive(int value) {
      bitField0_ |= 0x00000001;
      active_ = value;
    }
    private void clearActive() {
      bitField0_ = (bitField0_ & ~0x00000001);
      active_ = 0;
    }

    public static SetActive parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SetActive parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SetActive parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SetActive parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SetActive parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SetActive parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SetActive parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SetActive parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SetActive parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SetActive parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SetActive parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SetActive parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SetActive prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SetActive, Builder> implements
        SetActiveOrBuilder {
      // Construct using com.google.polo.wire.protobuf.RemoteProto.SetActive.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      // The argument is ignored; the builder starts from the default instance.
      public Builder(SetActive prototype) {
        this();
      }

      /**
       * @return Whether the active field is set.
       */
      @Override
      public boolean hasActive() {
        return instance.hasActive();
      }
      /**
       * @return The active.
       */
      @Override
      public int getActive() {
        return instance.getActive();
      }
      /**
       * @param value The active to set.
       * @return This builder for chaining.
       */
      public Builder setActive(int value) {
        copyOnWrite();
        instance.setActive(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearActive() {
        copyOnWrite();
        instance.clearActive();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SetActive();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "active_",
          };
          String info =
              "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100b\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<SetActive> parser = PARSER;
          if (parser == null) {
            synchronized (SetActive.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SetActive>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final SetActive DEFAULT_INSTANCE;
    static {
      SetActive defaultInstance = new SetActive();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          SetActive.class, defaultInstance);
    }

    public static SetActive getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SetActive> PARSER;

    public static Parser<SetActive> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SetActiveOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return Whether the active field is set.
     */
    boolean hasActive();
    /**
     * @return The active.
     */
    int getActive();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public  static final class PingRequest extends
      GeneratedMessageLite<
          PingRequest, PingRequest.Builder> implements
      PingRequestOrBuilder {
    private PingRequest() {
    }
    private int bitField0_;
    public static final int VAL1_FIELD_NUMBER = 1;
    private int val1_;
    /**
     * @return Whether the val1 field is set.
     */
    @Override
    public boolean hasVal1() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The val1.
     */
    @Override
    public int getVal1() {
      return val1_;
    }
    /**
     * @param value The val1 to set.
     */
    private void setVal1(int value) {
      bitField0_ |= 0x00000001;
      val1_ = value;
    }
    private void clearVal1() {
      bitField0_ = (bitField0_ & ~0x00000001);
      val1_ = 0;
    }

    public static final int VAL2_FIELD_NUMBER = 2;
    private int val2_;
    /**
     * @return Whether the val2 field is set.
     */
    @Override
    public boolean hasVal2() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The val2.
     */
    @Override
    public int getVal2() {
      return val2_;
    }
    /**
     * @param value The val2 to set.
     */
    private void setVal2(int value) {
      bitField0_ |= 0x00000002;
      val2_ = value;
    }
    private void clearVal2() {
      bitField0_ = (bitField0_ & ~0x00000002);
      val2_ = 0;
    }

    public static PingRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PingRequest parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PingRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PingRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PingRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PingRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PingRequest parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PingRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PingRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PingRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PingRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PingRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PingRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PingRequest, Builder> implements
        PingRequestOrBuilder {
      // Construct using com.google.polo.wire.protobuf.RemoteProto.PingRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      // The argument is ignored; the builder starts from the default instance.
      public Builder(PingRequest prototype) {
        this();
      }

      /**
       * @return Whether the val1 field is set.
       */
      @Override
      public boolean hasVal1() {
        return instance.hasVal1();
      }
      /**
       * @return The val1.
       */
      @Override
      public int getVal1() {
        return instance.getVal1();
      }
      /**
       * @param value The val1 to set.
       * @return This builder for chaining.
       */
      public Builder setVal1(int value) {
        copyOnWrite();
        instance.setVal1(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearVal1() {
        copyOnWrite();
        instance.clearVal1();
        return this;
      }

      /**
       * @return Whether the val2 field is set.
       */
      @Override
      public boolean hasVal2() {
        return instance.hasVal2();
      }
      /**
       * @return The val2.
       */
      @Override
      public int getVal2() {
        return instance.getVal2();
      }
      /**
       * @param value The val2 to set.
       * @return This builder for chaining.
       */
      public Builder setVal2(int value) {
        copyOnWrite();
        instance.setVal2(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearVal2() {
        copyOnWrite();
        instance.clearVal2();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PingRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "val1_",
            "val2_",
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100b\u0000"
              + "\u0002\u100b\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PingRequest> parser = PARSER;
          if (parser == null) {
            synchronized (PingRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PingRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final PingRequest DEFAULT_INSTANCE;
    static {
      PingRequest defaultInstance = new PingRequest();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          PingRequest.class, defaultInstance);
    }

    public static PingRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PingRequest> PARSER;

    public static Parser<PingRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PingRequestOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return Whether the val1 field is set.
     */
    boolean hasVal1();
    /**
     * @return The val1.
     */
    int getVal1();

    /**
     * @return Whether the val2 field is set.
     */
    boolean hasVal2();
    /**
     * @return The val2.
     */
    int getVal2();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public  static final class PingResponse extends
      GeneratedMessageLite<
          PingResponse, PingResponse.Builder> implements
      PingResponseOrBuilder {
    private PingResponse() {
    }
    private int bitField0_;
    public static final int VAL1_FIELD_NUMBER = 1;
    private int val1_;
    /**
     * @return Whether the val1 field is set.
     */
    @Override
    public boolean hasVal1() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The val1.
     */
    @Override
    public int getVal1() {
      return val1_;
    }
    /**
     * @param value The val1 to set.
     */
    private void setVal1(int value) {
      bitField0_ |= 0x00000001;
      val1_ = value;
    }
    private void clearVal1() {
      bitField0_ = (bitField0_ & ~0x00000001);
      val1_ = 0;
    }

    public static PingResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PingResponse parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PingResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PingResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PingResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PingResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PingResponse parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PingResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PingResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PingResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PingResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PingResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PingResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PingResponse, Builder> implements
        PingResponseOrBuilder {
      // Construct using com.google.polo.wire.protobuf.RemoteProto.PingResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      // The argument is ignored; the builder starts from the default instance.
      public Builder(PingResponse prototype) {
        this();
      }

      /**
       * @return Whether the val1 field is set.
       */
      @Override
      public boolean hasVal1() {
        return instance.hasVal1();
      }
      /**
       * @return The val1.
       */
      @Override
      public int getVal1() {
        return instance.getVal1();
      }
      /**
       * @param value The val1 to set.
       * @return This builder for chaining.
       */
      public Builder setVal1(int value) {
        copyOnWrite();
        instance.setVal1(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearVal1() {
        copyOnWrite();
        instance.clearVal1();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PingResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "val1_",
          };
          String info =
              "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100b\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PingResponse> parser = PARSER;
          if (parser == null) {
            synchronized (PingResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PingResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final PingResponse DEFAULT_INSTANCE;
    static {
      PingResponse defaultInstance = new PingResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          PingResponse.class, defaultInstance);
    }

    public static PingResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PingResponse> PARSER;

    public static Parser<PingResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PingResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return Whether the val1 field is set.
     */
    boolean hasVal1();
    /**
     * @return The val1.
     */
    int getVal1();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public  static final class KeyInject extends
      GeneratedMessageLite<
          KeyInject, KeyInject.Builder> implements
      KeyInjectOrBuilder {
    private KeyInject() {
    }
    private int bitField0_;
    public static final int KEYCODE_FIELD_NUMBER = 1;
    private int keyCode_;
    /**
     * @return Whether the keyCode field is set.
     */
    @Override
    public boolean hasKeyCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The keyCode.
     */
    @Override
    public int getKeyCode() {
      return keyCode_;
    }
    /**
     * @param value The keyCode to set.
     */
    private void setKeyCode(int value) {
      bitField0_ |= 0x00000001;
      keyCode_ = value;
    }
    private void clearKeyCode() {
      bitField0_ = (bitField0_ & ~0x00000001);
      keyCode_ = 0;
    }

    public static final int DIRECTION_FIELD_NUMBER = 2;
    private int direction_;
    /**
     * @return Whether the direction field is set.
     */
    @Override
    public boolean hasDirection() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The direction.
     */
    @Override
    public int getDirection() {
      return direction_;
    }
    /**
     * @param value The direction to set.
     */
    private void setDirection(int value) {
      bitField0_ |= 0x00000002;
      direction_ = value;
    }
    private void clearDirection() {
      bitField0_ = (bitField0_ & ~0x00000002);
      direction_ = 0;
    }

    public static KeyInject parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static KeyInject parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyInject parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyInject parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyInject parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyInject parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyInject parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static KeyInject parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static KeyInject parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static KeyInject parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static KeyInject parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static KeyInject parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(KeyInject prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          KeyInject, Builder> implements
        KeyInjectOrBuilder {
      // Construct using com.google.polo.wire.protobuf.RemoteProto.KeyInject.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      // The argument is ignored; the builder starts from the default instance.
      public Builder(KeyInject prototype) {
        this();
      }

      /**
       * @return Whether the keyCode field is set.
       */
      @Override
      public boolean hasKeyCode() {
        return instance.hasKeyCode();
      }
      /**
       * @return The keyCode.
       */
      @Override
      public int getKeyCode() {
        return instance.getKeyCode();
      }
      /**
       * @param value The keyCode to set.
       * @return This builder for chaining.
       */
      public Builder setKeyCode(int value) {
        copyOnWrite();
        instance.setKeyCode(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearKeyCode() {
        copyOnWrite();
        instance.clearKeyCode();
        return this;
      }

      /**
       * @return Whether the direction field is set.
       */
      @Override
      public boolean hasDirection() {
        return instance.hasDirection();
      }
      /**
       * @return The direction.
       */
      @Override
      public int getDirection() {
        return instance.getDirection();
      }
      /**
       * @param value The direction to set.
       * @return This builder for chaining.
       */
      public Builder setDirection(int value) {
        copyOnWrite();
        instance.setDirection(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearDirection() {
        copyOnWrite();
        instance.clearDirection();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new KeyInject();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "keyCode_",
            "direction_",
          };
          String info =
              "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100b\u0000"
              + "\u0002\u100b\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<KeyInject> parser = PARSER;
          if (parser == null) {
            synchronized (KeyInject.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<KeyInject>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final KeyInject DEFAULT_INSTANCE;
    static {
      KeyInject defaultInstance = new KeyInject();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          KeyInject.class, defaultInstance);
    }

    public static KeyInject getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<KeyInject> PARSER;

    public static Parser<KeyInject> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface KeyInjectOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return Whether the keyCode field is set.
     */
    boolean hasKeyCode();
    /**
     * @return The keyCode.
     */
    int getKeyCode();

    /**
     * @return Whether the direction field is set.
     */
    boolean hasDirection();
    /**
     * @return The direction.
     */
    int getDirection();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }

  public  static final class RemoteMessage extends
      GeneratedMessageLite<
          RemoteMessage, RemoteMessage.Builder> implements
      RemoteMessageOrBuilder {
    private RemoteMessage() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    private int requestCase_ = 0;
    private Object request_;
    public enum RequestCase {
      CONFIGURE(1),
      SETACTIVE(2),
      PINGREQUEST(8),
      PINGRESPONSE(9),
      KEYINJECT(10),
      REQUEST_NOT_SET(0);
      private final int value;
      private RequestCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static RequestCase valueOf(int value) {
        return forNumber(value);
      }

      public static RequestCase forNumber(int value) {
        switch (value) {
          case 1: return CONFIGURE;
          case 2: return SETACTIVE;
          case 8: return PINGREQUEST;
          case 9: return PINGRESPONSE;
          case 10: return KEYINJECT;
          case 0: return REQUEST_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    @Override
    public RequestCase
    getRequestCase() {
      return RequestCase.forNumber(
          requestCase_);
    }

    private void clearRequest() {
      requestCase_ = 0;
      request_ = null;
    }

    public static final int CONFIGURE_FIELD_NUMBER = 1;
    /**
     * @return Whether the configure field is set.
     */
    @Override
    public boolean hasConfigure() {
      return requestCase_ == 1;
    }
    /**
     * @return The configure.
     */
    @Override
    public Configure getConfigure() {
      if (requestCase_ == 1) {
         return (Configure) request_;
      }
      return Configure.getDefaultInstance();
    }
    private void setConfigure(Configure value) {
      value.getClass();
  request_ = value;
      requestCase_ = 1;
    }
    private void clearConfigure() {
      if (requestCase_ == 1) {
        requestCase_ = 0;
        request_ = null;
      }
    }
    private void mergeConfigure(Configure value) {
      value.getClass();
  if (requestCase_ == 1 &&
          request_ != Configure.getDefaultInstance()) {
        request_ = ((Configure.Builder) Configure.newBuilder((Configure) request_)
            .mergeFrom((MessageLite) value)).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 1;
    }

    public static final int SETACTIVE_FIELD_NUMBER = 2;
    /**
     * @return Whether the setActive field is set.
     */
    @Override
    public boolean hasSetActive() {
      return requestCase_ == 2;
    }
    /**
     * @return The setActive.
     */
    @Override
    public SetActive getSetActive() {
      if (requestCase_ == 2) {
         return (SetActive) request_;
      }
      return SetActive.getDefaultInstance();
    }
    private void setSetActive(SetActive value) {
      value.getClass();
  request_ = value;
      requestCase_ = 2;
    }
    private void clearSetActive() {
      if (requestCase_ == 2) {
        requestCase_ = 0;
        request_ = null;
      }
    }
    private void mergeSetActive(SetActive value) {
      value.getClass();
  if (requestCase_ == 2 &&
          request_ != SetActive.getDefaultInstance()) {
        request_ = ((SetActive.Builder) SetActive.newBuilder((SetActive) request_)
            .mergeFrom((MessageLite) value)).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 2;
    }

    public static final int PINGREQUEST_FIELD_NUMBER = 8;
    /**
     * @return Whether the pingRequest field is set.
     */
    @Override
    public boolean hasPingRequest() {
      return requestCase_ == 8;
    }
    /**
     * @return The pingRequest.
     */
    @Override
    public PingRequest getPingRequest() {
      if (requestCase_ == 8) {
         return (PingRequest) request_;
      }
      return PingRequest.getDefaultInstance();
    }
    private void setPingRequest(PingRequest value) {
      value.getClass();
  request_ = value;
      requestCase_ = 8;
    }
    private void clearPingRequest() {
      if (requestCase_ == 8) {
        requestCase_ = 0;
        request_ = null;
      }
    }
    private void mergePingRequest(PingRequest value) {
      value.getClass();
  if (requestCase_ == 8 &&
          request_ != PingRequest.getDefaultInstance()) {
        request_ = ((PingRequest.Builder) PingRequest.newBuilder((PingRequest) request_)
            .mergeFrom((MessageLite) value)).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 8;
    }

    public static final int PINGRESPONSE_FIELD_NUMBER = 9;
    /**
     * @return Whether the pingResponse field is set.
     */
    @Override
    public boolean hasPingResponse() {
      return requestCase_ == 9;
    }
    /**
     * @return The pingResponse.
     */
    @Override
    public PingResponse getPingResponse() {
      if (requestCase_ == 9) {
         return (PingResponse) request_;
      }
      return PingResponse.getDefaultInstance();
    }
    private void setPingResponse(PingResponse value) {
      value.getClass();
  request_ = value;
      requestCase_ = 9;
    }
    private void clearPingResponse() {
      if (requestCase_ == 9) {
        requestCase_ = 0;
        request_ = null;
      }
    }
    private void mergePingResponse(PingResponse value) {
      value.getClass();
  if (requestCase_ == 9 &&
          request_ != PingResponse.getDefaultInstance()) {
        request_ = ((PingResponse.Builder) PingResponse.newBuilder((PingResponse) request_)
            .mergeFrom((MessageLite) value)).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 9;
    }

    public static final int KEYINJECT_FIELD_NUMBER = 10;
    /**
     * @return Whether the keyInject field is set.
     */
    @Override
    public boolean hasKeyInject() {
      return requestCase_ == 10;
    }
    /**
     * @return The keyInject.
     */
    @Override
    public KeyInject getKeyInject() {
      if (requestCase_ == 10) {
         return (KeyInject) request_;
      }
      return KeyInject.getDefaultInstance();
    }
    private void setKeyInject(KeyInject value) {
      value.getClass();
  request_ = value;
      requestCase_ = 10;
    }
    private void clearKeyInject() {
      if (requestCase_ == 10) {
        requestCase_ = 0;
        request_ = null;
      }
    }
    private void mergeKeyInject(KeyInject value) {
      value.getClass();
  if (requestCase_ == 10 &&
          request_ != KeyInject.getDefaultInstance()) {
        request_ = ((KeyInject.Builder) KeyInject.newBuilder((KeyInject) request_)
            .mergeFrom((MessageLite) value)).buildPartial();
      } else {
        request_ = value;
      }
      requestCase_ = 10;
    }

    public static RemoteMessage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RemoteMessage parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RemoteMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RemoteMessage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RemoteMessage parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RemoteMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RemoteMessage parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RemoteMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RemoteMessage parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RemoteMessage parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RemoteMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RemoteMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RemoteMessage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RemoteMessage, Builder> implements
        RemoteMessageOrBuilder {
      // Construct using com.google.polo.wire.protobuf.RemoteProto.RemoteMessage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      // The argument is ignored; the builder starts from the default instance.
      public Builder(RemoteMessage prototype) {
        this();
      }

      @Override
      public RequestCase
          getRequestCase() {
        return instance.getRequestCase();
      }

      public Builder clearRequest() {
        copyOnWrite();
        instance.clearRequest();
        return this;
      }


      /**
       * @return Whether the configure field is set.
       */
      @Override
      public boolean hasConfigure() {
        return instance.hasConfigure();
      }
      /**
       * @return The configure.
       */
      @Override
      public Configure getConfigure() {
        return instance.getConfigure();
      }
      public Builder setConfigure(Configure value) {
        copyOnWrite();
        instance.setConfigure(value);
        return this;
        }
      public Builder setConfigure(
          Configure.Builder builderForValue) {
        copyOnWrite();
        instance.setConfigure(builderForValue.build());
        return this;
      }
      public Builder mergeConfigure(Configure value) {
        copyOnWrite();
        instance.mergeConfigure(value);
        return this;
      }
      public Builder clearConfigure() {  copyOnWrite();
        instance.clearConfigure();
        return this;
      }

      /**
       * @return Whether the setActive field is set.
       */
      @Override
      public boolean hasSetActive() {
        return instance.hasSetActive();
      }
      /**
       * @return The setActive.
       */
      @Override
      public SetActive getSetActive() {
        return instance.getSetActive();
      }
      public Builder setSetActive(SetActive value) {
        copyOnWrite();
        instance.setSetActive(value);
        return this;
        }
      public Builder setSetActive(
          SetActive.Builder builderForValue) {
        copyOnWrite();
        instance.setSetActive(builderForValue.build());
        return this;
      }
      public Builder mergeSetActive(SetActive value) {
        copyOnWrite();
        instance.mergeSetActive(value);
        return this;
      }
      public Builder clearSetActive() {  copyOnWrite();
        instance.clearSetActive();
        return this;
      }

      /**
       * @return Whether the pingRequest field is set.
       */
      @Override
      public boolean hasPingRequest() {
        return instance.hasPingRequest();
      }
      /**
       * @return The pingRequest.
       */
      @Override
      public PingRequest getPingRequest() {
        return instance.getPingRequest();
      }
      public Builder setPingRequest(PingRequest value) {
        copyOnWrite();
        instance.setPingRequest(value);
        return this;
        }
      public Builder setPingRequest(
          PingRequest.Builder builderForValue) {
        copyOnWrite();
        instance.setPingRequest(builderForValue.build());
        return this;
      }
      public Builder mergePingRequest(PingRequest value) {
        copyOnWrite();
        instance.mergePingRequest(value);
        return this;
      }
      public Builder clearPingRequest() {  copyOnWrite();
        instance.clearPingRequest();
        return this;
      }

      /**
       * @return Whether the pingResponse field is set.
       */
      @Override
      public boolean hasPingResponse() {
        return instance.hasPingResponse();
      }
      /**
       * @return The pingResponse.
       */
      @Override
      public PingResponse getPingResponse() {
        return instance.getPingResponse();
      }
      public Builder setPingResponse(PingResponse value) {
        copyOnWrite();
        instance.setPingResponse(value);
        return this;
        }
      public Builder setPingResponse(
          PingResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setPingResponse(builderForValue.build());
        return this;
      }
      public Builder mergePingResponse(PingResponse value) {
        copyOnWrite();
        instance.mergePingResponse(value);
        return this;
      }
      public Builder clearPingResponse() {  copyOnWrite();
        instance.clearPingResponse();
        return this;
      }

      /**
       * @return Whether the keyInject field is set.
       */
      @Override
      public boolean hasKeyInject() {
        return instance.hasKeyInject();
      }
      /**
       * @return The keyInject.
       */
      @Override
      public KeyInject getKeyInject() {
        return instance.getKeyInject();
      }
      public Builder setKeyInject(KeyInject value) {
        copyOnWrite();
        instance.setKeyInject(value);
        return this;
        }
      public Builder setKeyInject(
          KeyInject.Builder builderForValue) {
        copyOnWrite();
        instance.setKeyInject(builderForValue.build());
        return this;
      }
      public Builder mergeKeyInject(KeyInject value) {
        copyOnWrite();
        instance.mergeKeyInject(value);
        return this;
      }
      public Builder clearKeyInject() {  copyOnWrite();
        instance.clearKeyInject();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RemoteMessage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "request_",
            "requestCase_",
            "bitField0_",
            Configure.class,
            SetActive.class,
            PingRequest.class,
            PingResponse.class,
            KeyInject.class,
          };
          String info =
              "\u0001\u0005\u0001\u0001\u0001\n\u0005\u0000\u0000\u0001\u0001\u143c\u0000\u0002"
              + "\u103c\u0000\b\u103c\u0000\t\u103c\u0000\n\u103c\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<RemoteMessage> parser = PARSER;
          if (parser == null) {
            synchronized (RemoteMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RemoteMessage>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return memoizedIsInitialized;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final RemoteMessage DEFAULT_INSTANCE;
    static {
      RemoteMessage defaultInstance = new RemoteMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          RemoteMessage.class, defaultInstance);
    }

    public static RemoteMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RemoteMessage> PARSER;

    public static Parser<RemoteMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RemoteMessageOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return Whether the configure field is set.
     */
    boolean hasConfigure();
    /**
     * @return The configure.
     */
    Configure getConfigure();

    /**
     * @return Whether the setActive field is set.
     */
    boolean hasSetActive();
    /**
     * @return The setActive.
     */
    SetActive getSetActive();

    /**
     * @return Whether the pingRequest field is set.
     */
    boolean hasPingRequest();
    /**
     * @return The pingRequest.
     */
    PingRequest getPingRequest();

    /**
     * @return Whether the pingResponse field is set.
     */
    boolean hasPingResponse();
    /**
     * @return The pingResponse.
     */
    PingResponse getPingResponse();

    /**
     * @return Whether the keyInject field is set.
     */
    boolean hasKeyInject();
    /**
     * @return The keyInject.
     */
    KeyInject getKeyInject();

    RemoteMessage.RequestCase getRequestCase();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
  }


  public static int getMethodId(GeneratedMessageLite.MethodToInvoke method) {
    return method == GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE ? 1 :
    method == GeneratedMessageLite.MethodToInvoke.NEW_BUILDER ? 2 :
    method == GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO ? 3 :
    method == GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE ? 4 :
    method == GeneratedMessageLite.MethodToInvoke.GET_PARSER ? 5 :
    method == GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED ? 6 :
    method == GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED ? 7 : 0;
  }
}
