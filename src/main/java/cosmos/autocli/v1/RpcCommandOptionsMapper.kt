/*
 * Converts autocli RPC command options in both directions between the protobuf message
 * Options.RpcCommandOptions and the Kotlin RpcCommandOptions class. Scalar and string fields are
 * copied directly, while each flag option and positional argument is converted by
 * FlagOptionsMapper or PositionalArgDescriptorMapper.
 */
package cosmos.autocli.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object RpcCommandOptionsMapper : ProtobufTypeMapper<RpcCommandOptions,
    Options.RpcCommandOptions> {

  override public val descriptor: Descriptors.Descriptor =
      Options.RpcCommandOptions.getDescriptor()

  override public val parser: Parser<Options.RpcCommandOptions> =
      Options.RpcCommandOptions.parser()

  override public fun convert(obj: Options.RpcCommandOptions): RpcCommandOptions {
    val rpcMethod = obj.rpcMethod
    val use = obj.use
    val long = obj.long
    val short = obj.short
    val example = obj.example
    val alias = obj.aliasList.map { it }
    val suggestFor = obj.suggestForList.map { it }
    val deprecated = obj.deprecated
    val version = obj.version
    // Only each entry's value is converted and its key is kept, so the result has the same keys as
    // the source map.
    val flagOptions = obj.flagOptionsMap.map { (key, value) -> key to
        FlagOptionsMapper.convert(value) }.toMap()
    val positionalArgs = obj.positionalArgsList.map {
        PositionalArgDescriptorMapper.convert(it) }
    val skip = obj.skip
    // Arguments are positional, so their order must follow the RpcCommandOptions constructor,
    // because swapping two adjacent string fields would still compile.
    return RpcCommandOptions(rpcMethod,use,long,short,example,alias,suggestFor,deprecated,
        version,flagOptions,positionalArgs,skip)
  }

  override public fun convert(obj: RpcCommandOptions): Options.RpcCommandOptions {
    val builder = Options.RpcCommandOptions.newBuilder()
    builder.rpcMethod = obj.rpcMethod
    builder.use = obj.use
    builder.long = obj.long
    builder.short = obj.short
    builder.example = obj.example
    builder.addAllAlias(obj.alias.map { it })
    builder.addAllSuggestFor(obj.suggestFor.map { it })
    builder.deprecated = obj.deprecated
    builder.version = obj.version
    // Mirrors the map handling above, so a round trip keeps every flag key.
    builder.putAllFlagOptions(obj.flagOptions.map { (key, value) -> key to
        FlagOptionsMapper.convert(value) }.toMap())
    builder.addAllPositionalArgs(obj.positionalArgs.map {
        PositionalArgDescriptorMapper.convert(it) })
    builder.skip = obj.skip
    return builder.build()
  }
}
