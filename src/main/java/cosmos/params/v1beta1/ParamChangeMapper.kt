/*
 * Copies the three string fields one-to-one between ParamChange and the protobuf
 * Params.ParamChange, in either direction.
 */
package cosmos.params.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object ParamChangeMapper: ProtobufTypeMapper<ParamChange, Params.ParamChange> {

    override val descriptor = Params.ParamChange.getDescriptor()

    override val parser = Params.ParamChange.parser()

    override fun convert(obj: Params.ParamChange): ParamChange {
        // Protobuf string getters return an empty string for unset fields, so a message with only
        // key set gives ParamChange("", key, "").
        val subspace = obj.subspace
        val key = obj.key
        val `value` = obj.value

        return ParamChange(
            subspace,
            key,
                    `value`
    )
    }

    override fun convert(obj: ParamChange): Params.ParamChange {
        // Builder setters reject null; the non-null Kotlin properties keep that from happening.
        return Params.ParamChange.newBuilder()
            .setSubspace(obj.subspace)
            .setKey(obj.key)
            .setValue(obj.value)
            .build()
    }
}
