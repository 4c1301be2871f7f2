/*
 * Converts Module to and from the generated Query.Module message by copying path, version and sum
 * field for field. The descriptor and parser describe the generated message to the mapper
 * framework.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ModuleMapper : ProtobufTypeMapper<Module, Query.Module> {

  override val descriptor: Descriptors.Descriptor = Query.Module.getDescriptor()

  override val parser: Parser<Query.Module> = Query.Module.parser()

  override fun convert(obj: Query.Module): Module = Module(
    path = obj.path,
    version = obj.version,
    sum = obj.sum
  )

  override fun convert(obj: Module): Query.Module = Query.Module.newBuilder().apply {
    path = obj.path
    version = obj.version
    sum = obj.sum
  }.build()

}
