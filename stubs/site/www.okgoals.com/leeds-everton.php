<html>
<head><title>Leeds 1-1 Everton</title></head>
<body>
<div class="titulojogos">Leeds 1-1 Everton - FA Cup (16-12-2026)</div>
<div class="contentjogos">
<iframe src="http://videos.sapo.pt/playhtml?file=http://rd3.videos.sapo.pt/Sp4oLe/mov/1/" width="600" height="340"></iframe>
<iframe src="http://rutube.ru/play/embed/7412589" width="600" height="340"></iframe>
<script data-publisher-id="1000" data-video-id="4567" src="http://cdn.playwire.com/bolt/js/embed.min.js"></script>
<script data-config="http://config.playwire.com/1000/videos/v2/889/zeus.json" src="http://cdn.playwire.com/bolt/js/zeus/embed.js"></script>
<iframe src="http://vk.com/video_ext.php?oid=-5501&amp;id=1702&amp;hash=e1c" width="600" height="340"></iframe>
<iframe src="http://emb.aliez.me/player/video.php?id=3310" width="600" height="340"></iframe>
</div>
</body>
</html>
