/*
 * Translates file-level options between the Kotlin FileOptions model and protobuf-java's
 * DescriptorProtos.FileOptions in both directions. Each optional scalar passes through presence:
 * reading turns an unset field into null, and writing sets only non-null properties, so a round
 * trip keeps set and unset fields apart. The optimize mode crosses between the two enum types by
 * its numeric value, and uninterpreted options go one by one through UninterpretedOptionMapper,
 * keeping list order. Neither method keeps state, so calls may come in any order.
 */
package google.protobuf

import com.google.protobuf.DescriptorProtos
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object FileOptionsMapper : ProtobufTypeMapper<FileOptions, DescriptorProtos.FileOptions> {
    
    /**
     * Both are taken from the generated DescriptorProtos.FileOptions class, so they describe and
     * parse the protobuf-java message, not the Kotlin model.
     */
    override val descriptor: Descriptors.Descriptor = DescriptorProtos.FileOptions.getDescriptor()
    override val parser: Parser<DescriptorProtos.FileOptions> = DescriptorProtos.FileOptions.parser()

    override fun convert(obj: DescriptorProtos.FileOptions): FileOptions {
        // A field whose has-check is false reads as null, so whether it was set is carried over.
        val java_package = obj.javaPackage.takeIf { obj.hasJavaPackage() }
        val java_outer_classname = obj.javaOuterClassname.takeIf { obj.hasJavaOuterClassname() }
        // For a Boolean option the getter alone cannot tell unset from false: an unset
        // java_multiple_files reads false and takeIf turns it into null, while an explicit false
        // stays false.
        val java_multiple_files = obj.javaMultipleFiles.takeIf { obj.hasJavaMultipleFiles() }
        val java_generate_equals_and_hash = obj.javaGenerateEqualsAndHash.takeIf { obj.hasJavaGenerateEqualsAndHash() }
        val java_string_check_utf8 = obj.javaStringCheckUtf8.takeIf { obj.hasJavaStringCheckUtf8() }
        // takeIf is not used here because the value needs converting: the Java enum's number is
        // looked up in the Kotlin enum, so both enums must share numbers, e.g. number 1 on one
        // side picks the constant numbered 1 on the other.
        val optimize_for = if (obj.hasOptimizeFor()) FileOptions.OptimizeMode.forNumber(obj.optimizeFor.number) else null
        val go_package = obj.goPackage.takeIf { obj.hasGoPackage() }
        val cc_generic_services = obj.ccGenericServices.takeIf { obj.hasCcGenericServices() }
        val java_generic_services = obj.javaGenericServices.takeIf { obj.hasJavaGenericServices() }
        val py_generic_services = obj.pyGenericServices.takeIf { obj.hasPyGenericServices() }
        val php_generic_services = obj.phpGenericServices.takeIf { obj.hasPhpGenericServices() }
        val deprecated = obj.deprecated.takeIf { obj.hasDeprecated() }
        val cc_enable_arenas = obj.ccEnableArenas.takeIf { obj.hasCcEnableArenas() }
        val objc_class_prefix = obj.objcClassPrefix.takeIf { obj.hasObjcClassPrefix() }
        val csharp_namespace = obj.csharpNamespace.takeIf { obj.hasCsharpNamespace() }
        val swift_prefix = obj.swiftPrefix.takeIf { obj.hasSwiftPrefix() }
        val php_class_prefix = obj.phpClassPrefix.takeIf { obj.hasPhpClassPrefix() }
        val php_namespace = obj.phpNamespace.takeIf { obj.hasPhpNamespace() }
        val php_metadata_namespace = obj.phpMetadataNamespace.takeIf { obj.hasPhpMetadataNamespace() }
        val ruby_package = obj.rubyPackage.takeIf { obj.hasRubyPackage() }
        // A repeated field has no has-check, so an empty list maps to an empty list, never null,
        // and each element is converted in order.
        val uninterpreted_option = obj.uninterpretedOptionList.map { UninterpretedOptionMapper.convert(it) }
        return FileOptions(
                javaPackage = java_package,
                javaOuterClassname = java_outer_classname,
                javaMultipleFiles = java_multiple_files,
                javaGenerateEqualsAndHash = java_generate_equals_and_hash,
                javaStringCheckUtf8 = java_string_check_utf8,
                optimizeFor = optimize_for,
                goPackage = go_package,
                ccGenericServices = cc_generic_services,
                javaGenericServices = java_generic_services,
                pyGenericServices = py_generic_services,
                phpGenericServices = php_generic_services,
                deprecated = deprecated,
                ccEnableArenas = cc_enable_arenas,
                objcClassPrefix = objc_class_prefix,
                csharpNamespace = csharp_namespace,
                swiftPrefix = swift_prefix,
                phpClassPrefix = php_class_prefix,
                phpNamespace = php_namespace,
                phpMetadataNamespace = php_metadata_namespace,
                rubyPackage = ruby_package,
                uninterpretedOption = uninterpreted_option
        )
    }

    /**
     * Starts from a fresh builder in which every field is unset, so only the options copied below
     * are present in the result.
     */
    override fun convert(obj: FileOptions): DescriptorProtos.FileOptions {
        val builder = DescriptorProtos.FileOptions.newBuilder()
        // A null property leaves the builder field unset, so its has-check stays false.
        obj.javaPackage?.apply { builder.setJavaPackage(this) }
        obj.javaOuterClassname?.apply { builder.setJavaOuterClassname(this) }
        obj.javaMultipleFiles?.apply { builder.setJavaMultipleFiles(this) }
        obj.javaGenerateEqualsAndHash?.apply { builder.setJavaGenerateEqualsAndHash(this) }
        obj.javaStringCheckUtf8?.apply { builder.setJavaStringCheckUtf8(this) }
        // Mirrors the read side: the Kotlin constant's number selects the protobuf-java constant
        // with that same number.
        obj.optimizeFor?.apply { builder.setOptimizeFor(DescriptorProtos.FileOptions.OptimizeMode.forNumber(this.number)) }
        obj.goPackage?.apply { builder.setGoPackage(this) }
        obj.ccGenericServices?.apply { builder.setCcGenericServices(this) }
        obj.javaGenericServices?.apply { builder.setJavaGenericServices(this) }
        obj.pyGenericServices?.apply { builder.setPyGenericServices(this) }
        obj.phpGenericServices?.apply { builder.setPhpGenericServices(this) }
        obj.deprecated?.apply { builder.setDeprecated(this) }
        obj.ccEnableArenas?.apply { builder.setCcEnableArenas(this) }
        obj.objcClassPrefix?.apply { builder.setObjcClassPrefix(this) }
        obj.csharpNamespace?.apply { builder.setCsharpNamespace(this) }
        obj.swiftPrefix?.apply { builder.setSwiftPrefix(this) }
        obj.phpClassPrefix?.apply { builder.setPhpClassPrefix(this) }
        obj.phpNamespace?.apply { builder.setPhpNamespace(this) }
        obj.phpMetadataNamespace?.apply { builder.setPhpMetadataNamespace(this) }
        obj.rubyPackage?.apply { builder.setRubyPackage(this) }
        // Runs without a null check because the property is a non-null list; an empty list adds
        // nothing, leaving the built message with zero uninterpreted options.
        builder.addAllUninterpretedOption(obj.uninterpretedOption.map { UninterpretedOptionMapper.convert(it) })
        return builder.build()
    }

}
