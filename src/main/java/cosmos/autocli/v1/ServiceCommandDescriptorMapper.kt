/*
 * Converts between the protobuf Options.ServiceCommandDescriptor message and the Kotlin
 * ServiceCommandDescriptor in both directions, and exposes the message descriptor and parser. Each
 * direction copies the service name, hands every RPC option to RpcCommandOptionsMapper, and
 * recurses into the named sub-commands.
 */
package cosmos.autocli.v1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object ServiceCommandDescriptorMapper :
  ProtobufTypeMapper<ServiceCommandDescriptor, Options.ServiceCommandDescriptor> {
  public override val descriptor: Descriptors.Descriptor =
      Options.ServiceCommandDescriptor.getDescriptor()

  public override val parser: Parser<Options.ServiceCommandDescriptor> =
      Options.ServiceCommandDescriptor.parser()

  public override fun convert(obj: Options.ServiceCommandDescriptor): ServiceCommandDescriptor {
    val service: String = obj.service
    val rpcCommandOptions: List<RpcCommandOptions> = obj.rpcCommandOptionsList.map {
        RpcCommandOptionsMapper.convert(it)
    }
    // Each sub-command goes back through this mapper, so a nested tree of any depth is rebuilt
    // level by level. An empty map gives an empty map, and keys stay unique because they come from
    // a map.
    val subCommands: Map<String, ServiceCommandDescriptor> = obj.subCommandsMap.map {
      it.key to ServiceCommandDescriptorMapper.convert(it.value)
    }.toMap()
    return ServiceCommandDescriptor(service, rpcCommandOptions, subCommands)
  }

  public override fun convert(obj: ServiceCommandDescriptor):
      Options.ServiceCommandDescriptor {
    val builder: Options.ServiceCommandDescriptor.Builder =
        Options.ServiceCommandDescriptor.newBuilder().apply {
      setService(obj.service)
      addAllRpcCommandOptions(obj.rpcCommandOptions.map { RpcCommandOptionsMapper.convert(it) })
      // The unqualified convert takes a Kotlin value, so it picks the Kotlin-to-protobuf overload
      // and recurses into each sub-command before the builder gets the whole map.
      putAllSubCommands(obj.subCommands.map { it.key to convert(it.value) }.toMap())
    }
    return builder.build()
  }
}
