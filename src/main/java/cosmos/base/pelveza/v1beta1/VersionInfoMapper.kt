/*
 * Converts field by field, in both directions, between the Kotlin VersionInfo model and the
 * protobuf message Query.VersionInfo. Each build dependency goes through ModuleMapper.
 */
package cosmos.base.pelveza.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser
import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object VersionInfoMapper : ProtobufTypeMapper<VersionInfo, Query.VersionInfo> {
    override val descriptor: Descriptors.Descriptor = Query.VersionInfo.getDescriptor()
    override val parser: Parser<Query.VersionInfo> = Query.VersionInfo.parser()

    /**
     * The build dependency list is mapped in order, so entry order survives a round trip.
     */
    override fun convert(obj: Query.VersionInfo) = VersionInfo(
        name = obj.name,
        appName = obj.appName,
        version = obj.version,
        gitCommit = obj.gitCommit,
        buildTags = obj.buildTags,
        goVersion = obj.goVersion,
        buildDeps = obj.buildDepsList.map { ModuleMapper.convert(it) },
        cosmosSdkVersion = obj.cosmosSdkVersion
    )

    /**
     * Protobuf builder setters throw NullPointerException on null, so every string field here must
     * be non-null. addAllBuildDeps appends to the fresh builder's empty list.
     */
    override fun convert(obj: VersionInfo): Query.VersionInfo = Query.VersionInfo.newBuilder()
        .setName(obj.name)
        .setAppName(obj.appName)
        .setVersion(obj.version)
        .setGitCommit(obj.gitCommit)
        .setBuildTags(obj.buildTags)
        .setGoVersion(obj.goVersion)
        .addAllBuildDeps(obj.buildDeps.map { ModuleMapper.convert(it) })
        .setCosmosSdkVersion(obj.cosmosSdkVersion)
        .build()
}
